/*
 * Reformats phone text as the user types and reports each result to the listener. afterTextChanged
 * keeps only ASCII letters and digits, drops a leading 1 or 0 from ten or more characters, and
 * rewrites the field as (AAA) BBB-CCCC or BBB-CCCC. The formatting flag stops the rewrite from
 * recursing.
 */
package app.phone.format;

import app.ui2.TextValidators;

import android.text.Editable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class PhoneNumberFormatter implements PhoneInputField {
    public boolean formatting;
    public Function2<? super String, ? super Integer, Unit> changeListener;

    @Override
    public boolean isValid(String newValue) {
        return TextValidators.isPhoneNumber(newValue);
    }

    @Override
    public void setValue(String newValue) {
        // no-op
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            // The nested call raised by the replace below returns here, so the listener fires only
            // from the outer call.
            if (formatting)
                return;

            formatting = true;
            String text = editable.toString();

            String clean = new Regex("[^a-zA-Z0-9]").replace(text, "");

            StringBuilder clean2 = new StringBuilder(clean);
            if (clean2.length() > 3) {

                if (clean2.length() >= 10
                        && (StringsKt.startsWith(clean2, "1", false) || StringsKt.startsWith(clean2, "0", false))) {
                    // For example, 14155551234 loses its 1 and is then formatted like 4155551234.
                    clean2.replace(0, 1, "");
                }
                // For 4155551234, the inserts give (4155551234, (415)5551234, (415) 5551234 and
                // then (415) 555-1234. Seven characters, such as 5551234, become 555-1234.
                if (clean2.length() > 7) {
                    clean2.insert(0, "(");
                    clean2.insert(4, ")");
                    clean2.insert(5, " ");
                    clean2.insert(9, "-");
                } else
                    clean2.insert(3, "-");
            }
            editable.replace(0, editable.length(), clean2.toString());
            formatting = false;
        }
        if (changeListener != null) {
            changeListener.invoke(String.valueOf(editable), null);
        }
    }

    @Override
    public void setChangeListener(Function2<? super String, ? super Integer, Unit> function) {
        changeListener = function;
    }
}
