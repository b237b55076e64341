/*
 * When the popup is dismissed, records the time and flags the next click, then marks the dropdown
 * closed.
 */
package field.support;

import android.widget.AutoCompleteTextView;

import living.design.themed.field.DropdownMenuEndIconDelegate;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuEndIconDelegate delegate;

    public DropdownDismissListener(DropdownMenuEndIconDelegate dropdownEndIconDelegate) {
        this.delegate = dropdownEndIconDelegate;
    }

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        DropdownMenuEndIconDelegate delegate = this.delegate;
        // Both values are set before setDropdownOpen(false), so that call already sees them; the
        // time is in wall-clock milliseconds.
        delegate.skipNextClick = true;
        delegate.lastDismissTime = System.currentTimeMillis();
        delegate.setDropdownOpen(false);
    }
}
