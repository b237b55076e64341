/*
 * Forwards a click to the country field's own click callback, passing the field, and does nothing
 * when no callback is set.
 */
package country;

import android.view.View;

import com.miroro.glass.ui.shared.country.CountryField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountryFieldClickListener implements View.OnClickListener {
    public final CountryField countryField;

    public CountryFieldClickListener(CountryField countryField) {
        this.countryField = countryField;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int initMarker = CountryField.NO_VALUE;
        CountryField field = this.countryField;
        // The callback is read at each click, so one set after this listener was attached still
        // runs.
        Function1<? super CountryField, Unit> onClickListener = field.getOnClickListener();
        if (onClickListener != null) {
            onClickListener.invoke(field);
        }
    }
}
