package app.passwordtoggle;

import android.view.View;

import living.design.widget.textfield.TextInputLayout;

/**
 * Tracks focus to activate the end icon and attach or remove the click toggle.
 */
public final class DropdownFocusListener implements View.OnFocusChangeListener {
    public final TextInputLayout layout;
    public final DropdownMenuDelegate dropdown;

    public DropdownFocusListener(TextInputLayout layout, DropdownMenuDelegate dropdown) {
        this.layout = layout;
        this.dropdown = dropdown;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        layout.setEndIconActivated(hasFocus);
        DropdownMenuDelegate dropdown = this.dropdown;
        // On focus loss the icon is unchecked, the dirty flag cleared and the click listener
        // removed.
        if (!hasFocus) {
            dropdown.setIconChecked(false);
            dropdown.popupDirty = false;
            view.setOnClickListener(null);
        } else {
            view.setOnClickListener(new DropdownViewClickListener(dropdown, view));
        }
    }
}
