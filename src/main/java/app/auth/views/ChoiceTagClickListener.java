/*
 * Turns a click into a selection: it reads the choice option tagged on the component's option
 * view, stores it as the component's selected option, and then tells the optional callback.
 */
package app.auth.views;

import android.view.View;

import com.miroro.glass.auth.ui.views.component.LoginChoiceComponent;
import com.miroro.glass.auth.ui.views.component.models.ChoiceOption;

import kotlin.jvm.functions.Function1;

public final class ChoiceTagClickListener implements View.OnClickListener {
    public final LoginChoiceComponent component;
    public final Function1 onSelect;

    public ChoiceTagClickListener(LoginChoiceComponent loginChoiceComponent, Function1 function1) {
        this.component = loginChoiceComponent;
        this.onSelect = function1;
    }

    @Override
    public final void onClick(View view) {
        LoginChoiceComponent component = this.component;
        Object tag = component.binding.optionView.getTag(2131362030);
        // A missing tag gives a null option, and a tag of another type throws ClassCastException
        // here.
        ChoiceOption option = (ChoiceOption)tag;
        // The selection is stored before the callback runs, so a callback that reads the component
        // already sees the new option.
        component.selectedOption = option;
        Function1 listener = this.onSelect;
        // With no callback the selection still changes; only the notification is skipped.
        if (listener != null) {
            listener.invoke(option != null ? option : null);
        }
    }
}
