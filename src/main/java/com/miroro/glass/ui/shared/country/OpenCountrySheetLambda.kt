package com.miroro.glass.ui.shared.country

import androidx.fragment.app.Fragment
import country.CountryPhoneInput

/**
 * Opens the country selector sheet over [fragment], with the country of the tapped phone input
 * marked. The sheet is shown in the fragment's own manager, so that its result reaches the
 * listener the fragment set for [requestKey].
 */
class OpenCountrySheetLambda(
    private val binding: CountryPhoneInput,
    private val title: String,
    private val searchHint: String,
    private val requestKey: String,
    private val countries: ArrayList<CountryInfo>,
    private val fragment: Fragment,
) : (CountryPhone?) -> Unit {
    override fun invoke(countryPhone: CountryPhone?) {
        val selected = (countryPhone ?: binding.countryPhone)?.countryInfo
        CountrySelectorBottomSheet.newInstance(
            CountrySelectorBottomSheet.Config(title, searchHint, requestKey, countries, selected)
        ).show(fragment.parentFragmentManager, CountrySelectorBottomSheet.TAG)
    }
}
