/*
 * Toggles the dropdown on click, using the field's internal edit text as the text view.
 */
package field.support;

import android.view.View;
import android.widget.AutoCompleteTextView;

import living.design.themed.field.DropdownMenuEndIconDelegate;
import living.design.themed.field.Field;

public final class DropdownToggleClickListener implements View.OnClickListener {
    public final DropdownMenuEndIconDelegate delegate;
    public final Field field;

    public DropdownToggleClickListener(DropdownMenuEndIconDelegate dropdownEndIconDelegate, Field field) {
        this.field = field;
        this.delegate = dropdownEndIconDelegate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The edit text is looked up on each click; it must be an AutoCompleteTextView, and a null
        // one is passed on as null.
        AutoCompleteTextView textView = (AutoCompleteTextView) this.field.getInternalEditText$living_design_3_5_release();
        this.delegate.toggleDropdown(textView);
    }
}
