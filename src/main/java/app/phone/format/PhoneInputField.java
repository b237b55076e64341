/*
 * Contract for a phone text watcher that validates text, accepts a value and reports edits to a
 * listener.
 */
package app.phone.format;

import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface PhoneInputField extends TextWatcher {
    boolean isValid(String newValue);
    void setValue(String newValue);
    void setChangeListener(Function2<? super String, ? super Integer, Unit> function);
}
