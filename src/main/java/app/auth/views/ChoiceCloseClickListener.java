/*
 * When clicked, hands the stored callback to the login choice component as its email-choice
 * listener. It registers the callback and does not invoke it.
 */
package app.auth.views;

import android.view.View;

import com.miroro.glass.auth.ui.views.component.LoginChoiceComponent;

import kotlin.jvm.functions.Function1;

public final class ChoiceCloseClickListener implements View.OnClickListener {
    public final LoginChoiceComponent component;
    public final Function1 onSelect;

    public ChoiceCloseClickListener(LoginChoiceComponent loginChoiceComponent, Function1 function1) {
        this.component = loginChoiceComponent;
        this.onSelect = function1;
    }

    @Override
    public final void onClick(View view) {
        int n = LoginChoiceComponent.UNSET_INDEX;
        LoginChoiceComponent component = this.component;
        Function1 listener = this.onSelect;
        // The callback object passed in the constructor is installed at click time, so clicking
        // again installs the same one again.
        component.setEmailChoiceClickListener(listener);
    }
}
