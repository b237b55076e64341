/*
 * TextWatcher that rewrites each edit into a phone-number layout. It strips every character that
 * is not a letter or digit, drops one leading 1 or 0 when at least 10 characters remain, and then
 * inserts punctuation by length.
 */
package app.bottomsheet;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class PhoneNumberFormattingWatcher implements TextWatcher {
    // Guards against re-entry while the editable is being rewritten.
    public boolean isFormatting;

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable == null || this.isFormatting) {
            return;
        }
        this.isFormatting = true;
        // Example: "1-555-123-4567" strips to "15551234567", drops the 1 to give "5551234567", and
        // becomes "(555) 123-4567". "5551234" becomes "555-1234". Three characters or fewer stay
        // as they are.
        StringBuilder sbReplace = new StringBuilder(new Regex("[^a-zA-Z0-9]").replace(editable.toString(), ""));
        if (sbReplace.length() > 3) {
            if (sbReplace.length() >= 10 && (StringsKt.startsWith(sbReplace, "1", false) || StringsKt.startsWith(sbReplace, "0", false))) {
                sbReplace.replace(0, 1, "");
            }
            if (sbReplace.length() > 7) {
                sbReplace.insert(0, "(");
                sbReplace.insert(4, ")");
                sbReplace.insert(5, " ");
                sbReplace.insert(9, "-");
            } else {
                sbReplace.insert(3, "-");
            }
        }
        // Replacing the text fires afterTextChanged again. isFormatting is still true then, so
        // that nested call returns at once.
        editable.replace(0, editable.length(), sbReplace.toString());
        this.isFormatting = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
