/*
 * Sends the password component's current selected option to its main-button callback when clicked.
 * Both are read from the component at click time.
 */
package app.auth.views;

import android.view.View;

import com.miroro.glass.auth.ui.views.component.PasswordViewComponent;
import com.miroro.glass.auth.ui.views.component.models.PasswordOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PasswordSelectionClickListener implements View.OnClickListener {
    public final PasswordViewComponent component;

    public PasswordSelectionClickListener(PasswordViewComponent passwordViewComponent) {
        this.component = passwordViewComponent;
    }

    @Override
    public final void onClick(View view) {
        int n = PasswordViewComponent.DEFAULT_VALUE;
        PasswordViewComponent component = this.component;
        Function1<? super PasswordOption, Unit> listener = component.getOnMainButtonClickListener$seller();
        // Without a main-button callback the click does nothing, and the selection is not read.
        if (listener != null) {
            PasswordOption option = component.getSelectedOption$seller();
            // The selection may be null, and the callback receives that null unchanged.
            listener.invoke(option == null ? null : option);
            Unit unit = Unit.INSTANCE;
        }
    }
}
