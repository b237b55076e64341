/*
 * Reports the login choice component's current selection to an optional callback when clicked. The
 * selection is read at click time, so the callback sees whatever selectedOption holds at that
 * moment.
 */
package app.auth.views;

import android.view.View;

import com.miroro.glass.auth.ui.views.component.LoginChoiceComponent;
import com.miroro.glass.auth.ui.views.component.models.ChoiceOption;

import kotlin.jvm.functions.Function1;

public final class ChoiceClickListener implements View.OnClickListener {
    public final Function1 onSelect;
    public final LoginChoiceComponent component;

    public ChoiceClickListener(LoginChoiceComponent component, Function1 onSelect) {
        this.onSelect = onSelect;
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        Function1 listener = this.onSelect;
        // The selection is read only when a listener exists, so a missing callback ignores the
        // click.
        if (listener != null) {
            ChoiceOption selected = this.component.selectedOption;
            // selectedOption may be null, for example before any choice is made, and the callback
            // receives that null unchanged.
            listener.invoke(selected == null ? null : selected);
        } else {
            int n = LoginChoiceComponent.UNSET_INDEX;
        }
    }
}
