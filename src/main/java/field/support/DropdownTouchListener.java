/*
 * Toggles the dropdown when a touch ends on a text view that is not focused, without consuming the
 * touch.
 */
package field.support;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import living.design.themed.field.DropdownMenuEndIconDelegate;

public final class DropdownTouchListener implements View.OnTouchListener {
    public final DropdownMenuEndIconDelegate delegate;
    public final AutoCompleteTextView textView;

    public DropdownTouchListener(AutoCompleteTextView autoCompleteTextView, DropdownMenuEndIconDelegate dropdownEndIconDelegate) {
        this.textView = autoCompleteTextView;
        this.delegate = dropdownEndIconDelegate;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_UP
        if (motionEvent.getAction() == 1) {
            AutoCompleteTextView textView = this.textView;
            // A focused text view is not toggled here.
            if (!textView.isFocused()) {
                this.delegate.toggleDropdown(textView);
            }
        }
        // Returning false lets the view's own touch handling, such as focusing and clicking, still
        // run.
        return false;
    }
}
