package country;

import app.styledtext.StringsHelper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import com.miroro.android.seller.R;
import com.miroro.glass.ui.shared.country.CountryResultListener;
import com.miroro.glass.ui.shared.country.OpenCountrySheetLambda;

import java.util.ArrayList;

/**
 * Bind and show the country bottom sheet when user taps on the prefix text ex: US (+1)
 */
public final class CountryPhoneBinder {

    /**
     * Wires prefix taps to open the country sheet and routes the sheet's result back into the same
     * binding.
     */
    public static void bindPhoneWrapper(final CountryPhoneInput binding, final Fragment fragment, final ArrayList countryResourceEntities) {
        final String titleText = StringsHelper.getString(R.string.country_phone_title_text);
        final String searchText = StringsHelper.getString(R.string.country_phone_search_text);
        // The same key must be used for the sheet request and the result listener below, or the
        // selection never arrives.
        final String countryListRequestKey = "COUNTRY_PHONE_WRAPPER_REQUEST_KEY";
        binding.setOnPrefixTextClick(new OpenCountrySheetLambda(binding, titleText, searchText, countryListRequestKey, countryResourceEntities, fragment));

        // attach the result listener to the country sheet
        FragmentKt.setFragmentResultListener(fragment, countryListRequestKey, new CountryResultListener(binding));
    }
}
