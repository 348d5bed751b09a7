package app.transition;

public final class TransitionEffect {

    public EffectInfo info;
}
