/*
 * Mutable pairing of a view with its effect information.
 */
package app.transition;

import android.view.View;

public final class TransitionEffect {

    public View view;
    public EffectInfo info;
}
