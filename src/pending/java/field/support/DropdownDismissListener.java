package field.support;

import android.widget.AutoCompleteTextView;

import living.design.themed.field.DropdownEndIconDelegate;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownEndIconDelegate delegate;

    public DropdownDismissListener(DropdownEndIconDelegate dropdownEndIconDelegate) {
        this.delegate = dropdownEndIconDelegate;
    }

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        DropdownEndIconDelegate delegate = this.delegate;
        // The dismissal time and the dirty flag are recorded for the delegate to use on the next
        // toggle.
        delegate.popupDirty = true;
        delegate.popupDismissedAt = System.currentTimeMillis();
        delegate.setEndIconChecked(false);
    }
}
