/*
 * Focus listener that keeps the end icon's activated state in step with focus and installs a click
 * toggle only while the field is focused.
 */
package app.passwordtoggle;

import living.design.themed.field.DropdownMenuEndIconDelegate;
import android.view.View;

import living.design.widget.textfield.TextInputLayout;

public final class DropdownFocusListener implements View.OnFocusChangeListener {
    public final TextInputLayout layout;
    public final DropdownMenuEndIconDelegate dropdown;

    public DropdownFocusListener(TextInputLayout layout, DropdownMenuEndIconDelegate dropdown) {
        this.layout = layout;
        this.dropdown = dropdown;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        layout.setEndIconActivated(hasFocus);
        DropdownMenuEndIconDelegate dropdown = this.dropdown;
        // On focus loss the dropdown is closed, skipNextClick is reset and the view's click
        // listener is removed, so clicks stop toggling it.
        if (!hasFocus) {
            dropdown.setDropdownOpen(false);
            dropdown.skipNextClick = false;
            view.setOnClickListener(null);
        } else {
            view.setOnClickListener(new DropdownViewClickListener(dropdown, view));
        }
    }
}
