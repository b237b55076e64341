/*
 * Tidies a decimal text field on blur and can call back when it gains focus. Losing focus rewrites
 * the text and puts the cursor at the end. Gaining focus only invokes the optional callback.
 */
package app.seller.util;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import strings.AccessibilityStringHelper;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Cleans up the decimal text when the field loses focus.
 */
public final class DecimalFocusListener implements View.OnFocusChangeListener {

    public final EditText editText;

    public final boolean trimLeadingZeros;

    public final Function1 onFocused;

    public DecimalFocusListener(TextInputEditText textInputEditText, boolean trimLeadingZeros, Function1 function1) {
        this.editText = textInputEditText;
        this.trimLeadingZeros = trimLeadingZeros;
        this.onFocused = function1;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        EditText editText = this.editText;
        // A trailing dot is dropped, and with trimming on, the leading zeros go too. "007."
        // becomes "7", and "00.5" becomes ".5" and then "0.5". Text that is all zeros, such as
        // "0.", becomes empty.
        if (!hasFocus) {
            String text = editText.getText().toString();
            if (StringsKt.endsWith(text, ".", false)) {
                text = StringsKt.dropLast(text, 1);
            }
            if (this.trimLeadingZeros) {
                text = StringsKt.trimStart(text, '0');
                if (StringsKt.startsWith(text, ".", false)) {
                    text = AccessibilityStringHelper.concat("0", text);
                }
            }
            editText.setText(text);
            // setText puts the cursor at the start, so it is moved to the end of the cleaned text.
            editText.setSelection(text.length());
            return;
        }
        Function1 function1 = this.onFocused;
        // The callback is optional, and a null callback means focus gain does nothing.
        if (function1 != null) {
            function1.invoke(editText);
        }
    }
}
