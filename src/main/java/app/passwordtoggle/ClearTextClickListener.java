/*
 * Click handler that empties the layout's edit text, announces focus for accessibility and
 * refreshes the end icon's drawable state.
 */
package app.passwordtoggle;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import living.design.widget.textfield.TextInputLayout;

public final class ClearTextClickListener implements View.OnClickListener {
    public final TextInputLayout layout;

    public ClearTextClickListener(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        TextInputLayout layout = this.layout;
        EditText editText = layout.getInternalEditText$living_design_release();
        Editable editable;
        // With no internal edit text, nothing is cleared and no accessibility event is sent, but
        // the end icon state is still refreshed.
        if (editText != null) {
            editable = editText.getText();
        } else {
            editable = null;
        }
        if (editable != null) {
            editable.clear();
        }
        View accessibilityView = layout.getInternalEditText$living_design_release();
        if (accessibilityView != null) {
            // Event type 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED.
            accessibilityView.sendAccessibilityEvent(8);
        }
        layout.refreshEndIconDrawableState();
    }
}
