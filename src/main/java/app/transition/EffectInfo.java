package app.transition;

/** Information about a running transition effect. */
public final class EffectInfo {
}
