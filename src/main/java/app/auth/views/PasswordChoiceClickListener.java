/*
 * When clicked, registers the stored callback as the login choice component's password-choice
 * listener, but only if password is not already the selected choice.
 */
package app.auth.views;

import android.view.View;

import com.miroro.glass.auth.ui.views.component.LoginChoiceComponent;
import com.miroro.glass.auth.ui.views.component.models.ChoiceOption;

import kotlin.jvm.functions.Function1;

public final class PasswordChoiceClickListener implements View.OnClickListener {
    public final LoginChoiceComponent component;
    public final Function1 onSelect;

    public PasswordChoiceClickListener(LoginChoiceComponent loginChoiceComponent, Function1 function1) {
        this.component = loginChoiceComponent;
        this.onSelect = function1;
    }

    @Override
    public final void onClick(View view) {
        LoginChoiceComponent component = this.component;
        ChoiceOption selected = component.selectedOption;
        if (selected == null) {
            selected = null;
        }
        // Example: if the selection is PASSWORD, nothing happens; if it is PHONE or nothing is
        // selected, the callback is installed.
        if (selected == null || selected.type != ChoiceOption.ChoiceType.PASSWORD) {
            Function1 listener = this.onSelect;
            // The callback is registered with the component, not invoked.
            component.setPasswordChoiceClickListener(listener);
        }
    }
}
