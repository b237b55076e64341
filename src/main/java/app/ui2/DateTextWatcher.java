/*
 * onTextChanged records where the latest edit started and how many characters it replaced;
 * afterTextChanged uses those two values to add or remove a slash, caps the text at 10 characters,
 * writes it back and moves the cursor to the end. The isUpdating flag marks the write-back so the
 * watcher's own setText is not reformatted.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.text.StringsKt;

/** Formats input as a date with slashes after the second and fifth characters. */
public final class DateTextWatcher implements TextWatcher {

    public final TextInputEditText editText;

    /**
     * Set just before setText so the afterTextChanged that setText triggers returns early and
     * clears the flag.
     */
    public boolean isUpdating;

    public String text;

    public int start;

    public int before;

    public DateTextWatcher(TextInputEditText textInputEditText) {
        this.editText = textInputEditText;
        this.text = "";
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int start = this.start;
        int before = this.before;
        if (this.isUpdating) {
            this.isUpdating = false;
            return;
        }
        TextInputEditText textInputEditText = this.editText;
        // Longer input is cut to its first 10 characters, for example "12/34/56789" becomes
        // "12/34/5678".
        String substring = String.valueOf(textInputEditText.getText()).length() >= 10 ? String.valueOf(textInputEditText.getText()).substring(0, 10) : String.valueOf(textInputEditText.getText());
        if (substring.length() == 2) {
            // Typing "2" after "1" (start 1, before 0) gives "12/". Deleting the slash from "12/"
            // (start 2, before 1) leaves "12", which drops to "1", so deleting the slash also
            // removes the digit before it.
            if (before > 2 || start >= 2) {
                substring = StringsKt.dropLast(substring, 1);
            } else {
                substring = substring + "/";
            }
        }
        if (substring.length() == 5) {
            // Typing the fifth character of "12/3" (start 4) gives "12/34/"; deleting the slash of
            // "12/34/" (start 5) leaves "12/3".
            substring = before <= 5 && start < 5 ? substring + "/" : StringsKt.dropLast(substring, 1);
        }
        this.isUpdating = true;
        this.text = substring;
        textInputEditText.setText(substring);
        textInputEditText.setSelection(this.text.length());
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.start = start;
        this.before = before;
    }
}
