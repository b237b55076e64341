/*
 * Touch listener that toggles the dropdown when a finger lifts from an unfocused field.
 */
package app.passwordtoggle;

import living.design.themed.field.DropdownMenuEndIconDelegate;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public final class DropdownTouchListener implements View.OnTouchListener {
    public final AutoCompleteTextView autoComplete;
    public final DropdownMenuEndIconDelegate dropdown;

    public DropdownTouchListener(AutoCompleteTextView autoComplete, DropdownMenuEndIconDelegate dropdown) {
        this.autoComplete = autoComplete;
        this.dropdown = dropdown;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP.
        if (event.getAction() == 1) {
            AutoCompleteTextView autoComplete = this.autoComplete;
            // A focused field already has a DropdownViewClickListener from DropdownFocusListener,
            // so toggling here as well is skipped.
            if (!autoComplete.isFocused()) {
                dropdown.toggleDropdown(autoComplete);
            }
        }
        // Returning false leaves the event unconsumed, so normal focus and click handling still
        // run.
        return false;
    }
}
