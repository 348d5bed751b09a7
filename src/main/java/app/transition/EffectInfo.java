package app.transition;

/** Information about a running transition effect; completing it runs the completion it was given. */
public final class EffectInfo {
    private final Runnable completion;

    public EffectInfo(Runnable completion) {
        this.completion = completion;
    }

    public void completeSpecialEffect() {
        this.completion.run();
    }
}
