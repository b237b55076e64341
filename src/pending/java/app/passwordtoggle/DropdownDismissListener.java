package app.passwordtoggle;

import android.widget.AutoCompleteTextView;

/**
 * Records when the popup was dismissed and unchecks the icon.
 */
public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuDelegate dropdown;

    public DropdownDismissListener(DropdownMenuDelegate dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    public final void onDismiss() {
        DropdownMenuDelegate dropdown = this.dropdown;
        dropdown.popupDirty = true;
        dropdown.popupDismissedAt = System.currentTimeMillis();
        dropdown.setIconChecked(false);
    }
}
