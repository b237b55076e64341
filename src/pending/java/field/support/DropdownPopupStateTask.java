package field.support;

import android.widget.AutoCompleteTextView;

import living.design.themed.field.DropdownEndIconDelegate;

public final class DropdownPopupStateTask implements Runnable {
    public final DropdownEndIconDelegate delegate;
    public final AutoCompleteTextView textView;

    public DropdownPopupStateTask(AutoCompleteTextView autoCompleteTextView, DropdownEndIconDelegate dropdownEndIconDelegate) {
        this.textView = autoCompleteTextView;
        this.delegate = dropdownEndIconDelegate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The checked and dirty state both follow whether the popup is actually showing.
        boolean popupShowing = this.textView.isPopupShowing();
        DropdownEndIconDelegate delegate = this.delegate;
        delegate.setEndIconChecked(popupShowing);
        delegate.popupDirty = popupShowing;
    }
}
