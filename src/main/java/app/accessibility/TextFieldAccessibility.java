package app.accessibility;

import android.view.View;

import living.design.widget.textfield.TextField;

public final class TextFieldAccessibility {
    public static void applyErrorAccessibility(TextField textfield) {
        View editText = textfield.getEditText();
        // The delegate is installed only while an error is set. It announces the label as text and the error
        // as hint, then focus moves to the field.
        if (textfield.getError() != null) {
            editText.setAccessibilityDelegate(new LabelAccessibilityDelegate(String.valueOf(textfield.getLabel()), String.valueOf(textfield.getError())));
            editText.requestFocus();
        } else {
            editText.setAccessibilityDelegate(null);
        }
    }
}
