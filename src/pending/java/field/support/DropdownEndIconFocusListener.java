package field.support;

import android.view.View;

import living.design.themed.field.DropdownEndIconDelegate;
import living.design.themed.field.Field;

/**
 * Keeps the dropdown state in step with focus on the text view.
 */
public final class DropdownEndIconFocusListener implements View.OnFocusChangeListener {
    public final DropdownEndIconDelegate dropdownDelegate;
    public final Field field;

    public DropdownEndIconFocusListener(DropdownEndIconDelegate dropdownEndIconDelegate, Field field) {
        this.field = field;
        this.dropdownDelegate = dropdownEndIconDelegate;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        this.field.setEndIconActivated(hasFocus);
        DropdownEndIconDelegate delegate = this.dropdownDelegate;
        // Losing focus unchecks the icon, clears popupDirty and removes the click toggle.
        if (!hasFocus) {
            delegate.setEndIconChecked(false);
            delegate.popupDirty = false;
            view.setOnClickListener(null);
        } else {
            // With focus, clicking the text view toggles the dropdown.
            view.setOnClickListener(new DropdownArrowClickListener(delegate, view));
        }
    }
}
