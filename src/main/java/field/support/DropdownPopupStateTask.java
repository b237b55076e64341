/*
 * Runnable that brings the delegate's dropdown state in line with the popup's real visibility at
 * the moment it runs.
 */
package field.support;

import android.widget.AutoCompleteTextView;

import living.design.themed.field.DropdownMenuEndIconDelegate;

public final class DropdownPopupStateTask implements Runnable {
    public final DropdownMenuEndIconDelegate delegate;
    public final AutoCompleteTextView textView;

    public DropdownPopupStateTask(AutoCompleteTextView autoCompleteTextView, DropdownMenuEndIconDelegate dropdownEndIconDelegate) {
        this.textView = autoCompleteTextView;
        this.delegate = dropdownEndIconDelegate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Read at run time: if the popup is showing, the dropdown is marked open and skipNextClick
        // is set; otherwise both are cleared.
        boolean popupShowing = this.textView.isPopupShowing();
        DropdownMenuEndIconDelegate delegate = this.delegate;
        delegate.setDropdownOpen(popupShowing);
        delegate.skipNextClick = popupShowing;
    }
}
