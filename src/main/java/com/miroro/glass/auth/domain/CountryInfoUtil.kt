/*
 * Builds the country list offered for phone entry and picks a default from it. A non-empty remote
 * country list wins; otherwise codes come from the provided configuration, or from the step-up
 * state if that is empty. getDefaultCountryInfo reloads the list on each call.
 */
package com.miroro.glass.auth.domain

import app.di.service.ServiceLocatorKt.provide
import app.module3.ApiRegistry
import auth.stepup.StepUpState
import com.miroro.glass.countrylist.api.CountryListApi
import com.miroro.glass.ui.shared.country.CountryInfo

object CountryInfoUtil {

    @JvmStatic
    fun toCountryInfo(code: CountryCode): CountryInfo {
        return CountryInfo(code.displayName, code.code, code.dialCode, code.flagUrl)
    }


    @JvmStatic
    fun loadCountryInfos(): ArrayList<CountryInfo> {
        // A null anywhere in this chain (an unregistered API or no value yet) falls through to the
        // configured codes below.
        val countryData = ApiRegistry.getApi(CountryListApi::class.java)?.countries?.value
        if (!countryData.isNullOrEmpty()) {
           return  ArrayList<CountryInfo>().apply {
                countryData.forEach {countryItem ->
                    add(
                        CountryInfo(
                            countryItem.name,
                            // The country list reports the US with a three-letter code
                            if (countryItem.code == "USA") "US" else countryItem.code,
                            countryItem.phoneCode,
                            countryItem.flagAssetUrl
                        )
                    )
                }
            }
        }

        val supportedCountryCodes = provide().supportedCountryCodes
        val supportedCountries = if (supportedCountryCodes.isEmpty()) {
                ApiRegistry.requireApi(StepUpState::class.java).countryCodes
            } else {
                // Unrecognized strings become USA, and toSet drops repeats but keeps first-seen
                // order, so ["XX", "YY"] with neither known yields only [USA].
                supportedCountryCodes.map { CountryCode.CountryCodeLookup.fromString(it) ?: CountryCode.USA }.toSet().toList()
            }
        return supportedCountries.map { toCountryInfo(it) }.toMutableList() as ArrayList<CountryInfo>
    }


    @JvmStatic
    fun getDefaultCountryInfo(): CountryInfo {
        val supportedCountries = loadCountryInfos()
        val defaultCountry = ApiRegistry.requireApi((StepUpState::class.java)).countryCode
        // contains uses CountryInfo equality, so a remote entry matches only if it equals the
        // value built from the step-up code; otherwise the first loaded entry is returned.
        return if (supportedCountries.isNotEmpty() && supportedCountries.contains(toCountryInfo(defaultCountry))) {
            toCountryInfo(defaultCountry)
        } else {
            supportedCountries.first()
        }
    }
}
