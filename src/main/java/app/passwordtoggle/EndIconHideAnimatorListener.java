/*
 * Hides the end icon once its hide animation ends, so the icon stays visible while the animation
 * plays.
 */
package app.passwordtoggle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndIconHideAnimatorListener extends AnimatorListenerAdapter {
    public final PasswordToggleDelegate layout;

    public EndIconHideAnimatorListener(PasswordToggleDelegate layout) {
        super();
        this.layout = layout;
    }

    /**
     * A cancelled animation also reaches onAnimationEnd, so the icon is hidden in that case too.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        layout.textInputLayout.setEndIconVisible(false);
    }
}
