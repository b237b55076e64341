package app.accessibility;

import android.view.View;

import living.design.widget.textfield.TextField;

public final class TextFieldAccessibility {
    public static void applyErrorAccessibility(TextField textfield) {
        View editText = textfield.getEditText();
        // Runs only when an error is set. The delegate announces the label as text and the error
        // as hint, then focus moves to the field.
        if (textfield.getError() != null) {
            editText.setAccessibilityDelegate(new LabelAccessibilityDelegate(String.valueOf(textfield.getLabel()), String.valueOf(textfield.getError())));
            editText.requestFocus();
        }
    }
}
