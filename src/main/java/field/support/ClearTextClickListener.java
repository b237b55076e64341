/*
 * Clears the field's text on click, then sends a focused-type accessibility event from the edit
 * text.
 */
package field.support;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import living.design.themed.field.Field;

public final class ClearTextClickListener implements View.OnClickListener {
    public final Field field;

    public ClearTextClickListener(Field field) {
        this.field = field;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Field field = this.field;
        // Either the edit text or its Editable may be null; in that case nothing is cleared.
        EditText editText = field.getInternalEditText$living_design_3_5_release();
        Editable text;
        if (editText != null) {
            text = editText.getText();
        } else {
            text = null;
        }
        if (text != null) {
            text.clear();
        }
        // The edit text is fetched again, and the event is sent only when one exists.
        View editTextView = field.getInternalEditText$living_design_3_5_release();
        if (editTextView != null) {
            // TYPE_VIEW_FOCUSED
            editTextView.sendAccessibilityEvent(8);
        }
    }
}
