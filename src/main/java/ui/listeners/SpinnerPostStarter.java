/*
 * When the spinner's animation ends, posts SpinnerFocusStarter to the spinner's message queue, so
 * the restart runs on a later UI-thread pass rather than inside the end callback.
 */
package ui.listeners;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import living.design.themed.Spinner;

public final class SpinnerPostStarter extends Animatable2Compat.AnimationCallback {
    public final Spinner spinner;

    public SpinnerPostStarter(Spinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        Spinner spinner = this.spinner;
        spinner.post(new SpinnerFocusStarter(spinner));
    }
}
