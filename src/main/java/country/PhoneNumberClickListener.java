/*
 * On a tap, hides the keyboard from the phone field, then passes the field's current CountryPhone
 * to its prefix callback when one is set.
 */
package country;

import viewutil.KeyboardHelper;

import android.view.View;

import com.miroro.glass.ui.shared.country.CountryPhone;
import com.miroro.glass.ui.shared.country.CountryPhoneNumberField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhoneNumberClickListener implements View.OnClickListener {
    public final CountryPhoneNumberField countryPhoneNumberField;

    public PhoneNumberClickListener(CountryPhoneNumberField countryPhoneNumberField) {
        this.countryPhoneNumberField = countryPhoneNumberField;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CountryPhoneNumberField field = this.countryPhoneNumberField;
        // Done first and whether or not a callback is set, so the keyboard is already closed when
        // the callback starts.
        KeyboardHelper.hideKeyboard(field);
        Function1<CountryPhone, Unit> onPrefixTextClick = field.getOnPrefixTextClick();
        if (onPrefixTextClick != null) {
            onPrefixTextClick.invoke(field.getCountryPhone());
        }
    }
}
