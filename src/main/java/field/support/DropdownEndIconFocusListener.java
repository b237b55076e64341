/*
 * Ties the dropdown's click handling to focus: the end icon is activated while the text view is
 * focused, and the click listener exists only during that time.
 */
package field.support;

import android.view.View;

import living.design.themed.field.DropdownMenuEndIconDelegate;
import living.design.themed.field.Field;

public final class DropdownEndIconFocusListener implements View.OnFocusChangeListener {
    public final DropdownMenuEndIconDelegate dropdownDelegate;
    public final Field field;

    public DropdownEndIconFocusListener(DropdownMenuEndIconDelegate dropdownEndIconDelegate, Field field) {
        this.field = field;
        this.dropdownDelegate = dropdownEndIconDelegate;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        this.field.setEndIconActivated(hasFocus);
        DropdownMenuEndIconDelegate delegate = this.dropdownDelegate;
        if (!hasFocus) {
            // Losing focus closes the dropdown, clears skipNextClick and removes the click
            // listener, so an unfocused view does not toggle on click.
            delegate.setDropdownOpen(false);
            delegate.skipNextClick = false;
            view.setOnClickListener(null);
        } else {
            view.setOnClickListener(new DropdownArrowClickListener(delegate, view));
        }
    }
}
