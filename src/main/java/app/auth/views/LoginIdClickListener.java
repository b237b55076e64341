/*
 * Shares one click listener between two targets, chosen by kind. Kind 0 opens the login ID
 * component's country code picker. Any other kind passes the clicked view to a one-argument
 * callback.
 */
package app.auth.views;

import android.view.View;

import com.miroro.glass.auth.ui.views.component.LoginIdComponent;
import com.miroro.glass.ui.shared.QuantityStepper;

import kotlin.jvm.functions.Function1;

public final class LoginIdClickListener implements View.OnClickListener {
    /**
     * Must be a LoginIdComponent when kind is 0 and a Function1 for every other kind.
     */
    public final Object target;
    // Selects which kind of object the target is.
    public final int kind;

    public LoginIdClickListener(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int n = LoginIdComponent.defaultIntValue;
                LoginIdComponent loginIdComponent = (LoginIdComponent)target;
                loginIdComponent.showCountryCodePicker();
                return;
            }
            // Every kind other than 0 ends here, so a target that is not a Function1 throws
            // ClassCastException.
            default: {
                int n = QuantityStepper.DEFAULT_VALUE;
                Function1 function1 = (Function1)target;
                function1.invoke(view);
                return;
            }
        }
    }
}
