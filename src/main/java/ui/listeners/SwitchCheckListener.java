/*
 * Passes each new checked state, boxed as a Boolean, to a Kotlin function; the button that changed
 * is not passed on, so one function cannot tell sources apart.
 */
package ui.listeners;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

import living.design.themed.Switch;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Function1 onChecked;

    public SwitchCheckListener(Function1 onChecked) {
        this.onChecked = onChecked;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = Switch.DEFAULT_STYLE;
        this.onChecked.invoke(Boolean.valueOf(isChecked));
    }
}
