/*
 * Back callback that runs onBack on the first press only: it disables itself before invoking
 * onBack, and nothing in this class enables it again, so later presses go to other callbacks.
 */
package app.ui2;

import androidx.activity.OnBackPressedCallback;

import app.auth.ui2.PopBackStackLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnBackCallback extends OnBackPressedCallback {

    public final Function0<Unit> onBack;

    public OnBackCallback(PopBackStackLambda onBack) {
        super(true);
        this.onBack = onBack;
    }

    @Override
    public final void handleOnBackPressed() {
        if (isEnabled()) {
            setEnabled(false);
            this.onBack.invoke();
        }
    }
}
