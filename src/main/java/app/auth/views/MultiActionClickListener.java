/*
 * Shares one click listener among three targets, chosen by kind. Kind 0 runs a no-argument
 * callback, kind 1 passes the clicked view to a one-argument callback, and any other kind closes
 * an ActionButtonMoreDialog after running its dismissal callback.
 */
package app.auth.views;

import android.view.View;

import com.miroro.glass.auth.ui.views.component.LoginChoiceComponent;
import com.miroro.glass.tempo.shared.component.videocarousel.ui.view.ActionButtonMoreDialog;
import com.miroro.glass.ui.shared.QuantityStepper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Must be a Function0 for kind 0, a Function1 for 1, and an ActionButtonMoreDialog otherwise.
     */
    public final Object target;
    // Selects which kind of object the target is.
    public final int kind;

    public MultiActionClickListener(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int n = LoginChoiceComponent.UNSET_INDEX;
                // There is no null check here, so a kind-0 target must be a non-null Function0.
                Function0 function0 = (Function0)this.target;
                function0.invoke();
                return;
            }
            case 1: {
                int n = QuantityStepper.DEFAULT_VALUE;
                Function1 function1 = (Function1)this.target;
                function1.invoke(view);
                return;
            }
        }
        // Every kind other than 0 and 1 ends here.
        ActionButtonMoreDialog actionButtonMoreDialog = (ActionButtonMoreDialog)this.target;
        // The dismissal callback runs before dismiss() is called on the dialog.
        actionButtonMoreDialog.getOnDismissed().invoke();
        // The dialog closes only after getOnDismissed() has returned; if that callback throws,
        // dismiss() is not reached.
        actionButtonMoreDialog.dismiss();
    }
}
