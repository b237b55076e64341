/*
 * Runs after the spinner's animated drawable ends, posted by SpinnerStarter. A pending cancel
 * callback is run once and cleared, which ends the loop; otherwise the drawable restarts only
 * while the spinner's window has focus.
 */
package app.snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import living.design.widget.Spinner;

public final class AnimationStarter implements Runnable {
    public final Spinner spinner;

    public AnimationStarter(Spinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void run() {
        Spinner spinner = this.spinner;
        Function0<Unit> cancelOnAnimationEndCallback = spinner.getCancelOnAnimationEndCallback();
        if (cancelOnAnimationEndCallback != null) {
            cancelOnAnimationEndCallback.invoke();
            spinner.setCancelOnAnimationEndCallback(null);
        } else if (spinner.hasWindowFocus()) {
            spinner.getAvd$living_design_3_5_release().start();
        }
    }
}
