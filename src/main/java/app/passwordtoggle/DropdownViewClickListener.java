/*
 * Click handler, installed by DropdownFocusListener when the field gains focus, that toggles the
 * dropdown for its stored view.
 */
package app.passwordtoggle;

import living.design.themed.field.DropdownMenuEndIconDelegate;
import android.view.View;
import android.widget.AutoCompleteTextView;

public final class DropdownViewClickListener implements View.OnClickListener {
    public final DropdownMenuEndIconDelegate dropdown;
    public final View view;

    public DropdownViewClickListener(DropdownMenuEndIconDelegate dropdown, View view) {
        this.dropdown = dropdown;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Uses the stored view rather than the clicked one, and requires it to be an
        // AutoCompleteTextView.
        AutoCompleteTextView autoCompleteView = (AutoCompleteTextView) this.view;
        dropdown.toggleDropdown(autoCompleteView);
    }
}
