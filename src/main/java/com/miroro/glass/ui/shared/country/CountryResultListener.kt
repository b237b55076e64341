package com.miroro.glass.ui.shared.country

import android.os.Bundle
import androidx.core.os.BundleCompat
import country.CountryPhoneInput

/**
 * Puts the country chosen in the selector sheet into [binding], keeping the number typed so far.
 * A result without a country leaves the input as it is.
 */
class CountryResultListener(private val binding: CountryPhoneInput) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val results = BundleCompat.getParcelable(
            bundle,
            CountrySelectorBottomSheet.BUNDLE_KEY,
            CountrySelectorBottomSheet.Results::class.java,
        ) ?: return
        val country = results.selectedCountry ?: return
        binding.countryPhone = CountryPhone(country, binding.inputText.text.toString())
    }
}
