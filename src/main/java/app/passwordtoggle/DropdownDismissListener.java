/*
 * Popup dismiss listener that records the dismissal on the dropdown delegate and marks it closed.
 */
package app.passwordtoggle;

import living.design.themed.field.DropdownMenuEndIconDelegate;
import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuEndIconDelegate dropdown;

    public DropdownDismissListener(DropdownMenuEndIconDelegate dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    public final void onDismiss() {
        DropdownMenuEndIconDelegate dropdown = this.dropdown;
        // Both fields are set before setDropdownOpen(false) runs, so they already hold their new
        // values when it is called.
        dropdown.skipNextClick = true;
        dropdown.lastDismissTime = System.currentTimeMillis();
        dropdown.setDropdownOpen(false);
    }
}
