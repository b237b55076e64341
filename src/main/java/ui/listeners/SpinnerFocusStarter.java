/*
 * Restarts the spinner's animated vector drawable when run; SpinnerPostStarter posts it after each
 * animation ends, which loops the animation.
 */
package ui.listeners;

import living.design.themed.Spinner;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class SpinnerFocusStarter implements Runnable {
    public final Spinner spinner;

    public SpinnerFocusStarter(Spinner spinner) {
        this.spinner = spinner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Spinner spinner = this.spinner;
        // Only start the animation while the spinner's window has focus
        if (spinner.hasWindowFocus()) {
            // Once focus is lost the animation is not started, so no end callback fires and the
            // loop stops until something else restarts it.
            AnimatedVectorDrawableCompat avd = spinner.getAvd$living_design_3_5_release();
            if (avd != null) {
                avd.start();
            }
        }
    }
}
