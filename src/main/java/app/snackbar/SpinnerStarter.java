/*
 * Animation-end callback that keeps the spinner's loop going by posting an AnimationStarter, so
 * the restart or cancel runs on a later message rather than inside the end callback.
 */
package app.snackbar;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import living.design.widget.Spinner;

public final class SpinnerStarter extends Animatable2Compat.AnimationCallback {
    public final Spinner spinner;

    public SpinnerStarter(Spinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        Spinner spinner = this.spinner;
        spinner.post(new AnimationStarter(spinner));
    }
}
