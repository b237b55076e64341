/*
 * End icon click handler that toggles the dropdown attached to the layout's internal edit text.
 */
package app.passwordtoggle;

import living.design.themed.field.DropdownMenuEndIconDelegate;
import android.view.View;
import android.widget.AutoCompleteTextView;

import living.design.widget.textfield.TextInputLayout;

public final class DropdownClickListener implements View.OnClickListener {
    public final TextInputLayout layout;
    public final DropdownMenuEndIconDelegate dropdown;

    public DropdownClickListener(TextInputLayout layout, DropdownMenuEndIconDelegate dropdown) {
        this.layout = layout;
        this.dropdown = dropdown;
    }

    @Override
    public final void onClick(View view) {
        // The cast requires the edit text to be an AutoCompleteTextView; a null edit text passes
        // through to toggleDropdown as null.
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) layout.getInternalEditText$living_design_release();
        dropdown.toggleDropdown(autoCompleteTextView);
    }
}
