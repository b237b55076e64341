/*
 * Makes the end icon visible as its show animation starts, so the animation plays on a visible
 * icon.
 */
package app.passwordtoggle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndIconShowAnimatorListener extends AnimatorListenerAdapter {
    public final PasswordToggleDelegate layout;

    public EndIconShowAnimatorListener(PasswordToggleDelegate layout) {
        super();
        this.layout = layout;
    }

    /**
     * Visibility is set before the first frame, unlike the hide listener, which waits for the end.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        layout.textInputLayout.setEndIconVisible(true);
    }
}
