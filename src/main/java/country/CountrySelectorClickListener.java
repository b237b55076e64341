/*
 * On a tap, sends the adapter's current selection as a fragment result under the sheet config's
 * request key, then closes the sheet.
 */
package country;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;

import androidx.core.os.BundleKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.miroro.glass.ui.shared.country.CountrySelectorBottomSheet;

import kotlin.TuplesKt;

/**
 * Listener that closes the country selector sheet and sends the selection of [CountryListAdapter] to whoever is listening to the config's request key
 */
public final class CountrySelectorClickListener implements View.OnClickListener {
    public final CountrySelectorBottomSheet bottomSheet;
    public final CountrySelectorBottomSheet.Config config;
    public final CountryListAdapter adapter;

    public CountrySelectorClickListener(CountrySelectorBottomSheet countrySelectorBottomSheet, CountrySelectorBottomSheet.Config config, CountryListAdapter countryListAdapter) {
        this.bottomSheet = countrySelectorBottomSheet;
        this.config = config;
        this.adapter = countryListAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CountrySelectorBottomSheet.Companion companion = CountrySelectorBottomSheet.Companion;
        String requestKey = this.config.requestKey;
        // The selection is read at click time and wrapped in Results under the single key
        // "bundle_key", which a listener must read.
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to("bundle_key", new CountrySelectorBottomSheet.Results(adapter.selectedCountry)));
        BottomSheetDialogFragment sheet = this.bottomSheet;
        // Set before dismissing. The fragment result API hands it to a listener set for the same
        // key in the sheet's parent fragment manager, or holds it until one is set, as
        // CountryPhoneBinder does for its own request key.
        FragmentKt.setFragmentResult(sheet, requestKey, bundle);
        sheet.dismiss();
    }
}
