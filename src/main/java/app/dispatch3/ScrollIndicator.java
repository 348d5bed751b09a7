package app.dispatch3;

import android.animation.ValueAnimator;

// A fading scroll indicator; animationState 1 running, 2 shown, 3 fading out.
public final class ScrollIndicator {

    public final ValueAnimator animator;
    public int animationState;

    public ScrollIndicator(ValueAnimator animator) {
        this.animator = animator;
    }
}
