/*
 * Phone field that checks text against a character whitelist and reports each finished edit to a
 * listener without reformatting it.
 */
package app.phone.format;

import android.text.Editable;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PatternPhoneField implements PhoneInputField {
    public Function2<? super String, ? super Integer, Unit> changeListener;
    @Override
    public boolean isValid(String newValue) {
        // The whole string must consist of digits, plus, parentheses, spaces and hyphens, and
        // empty text fails because at least one character is required.
        return Pattern.matches("^[0-9+() -]+$", newValue);
    }

    @Override
    public void setValue(String newValue) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (changeListener != null) {
            changeListener.invoke(String.valueOf(s), null);
        }
    }

    @Override
    public void setChangeListener(Function2<? super String, ? super Integer, Unit> function) {
        changeListener = function;
    }
}
