/*
 * Sends the field wrapper's current country phone to the wrapper's prefix-click callback when the
 * prefix is clicked. Both the callback and the phone are read from the wrapper at click time.
 */
package app.auth.views;

import android.view.View;

import com.miroro.glass.auth.ui.views.component.CountryLoginIdFieldWrapper;
import com.miroro.glass.ui.shared.country.CountryPhone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountryPrefixClickListener implements View.OnClickListener {
    public final CountryLoginIdFieldWrapper wrapper;

    public CountryPrefixClickListener(CountryLoginIdFieldWrapper countryLoginIdFieldWrapper) {
        this.wrapper = countryLoginIdFieldWrapper;
    }

    @Override
    public final void onClick(View view) {
        int n = CountryLoginIdFieldWrapper.DEFAULT_VALUE;
        CountryLoginIdFieldWrapper wrapper = this.wrapper;
        // The callback is looked up on every click, so a listener set on the wrapper later still
        // takes effect.
        Function1<? super CountryPhone, Unit> listener = wrapper.getOnPrefixTextClick();
        // If no prefix callback is set, the click is ignored.
        if (listener != null) {
            listener.invoke(wrapper.getCountryPhone());
        }
    }
}
