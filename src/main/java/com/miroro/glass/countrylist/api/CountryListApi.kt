package com.miroro.glass.countrylist.api

import androidx.lifecycle.LiveData

/**
 * The country list that a country-list service publishes; empty or unset until it has loaded.
 */
interface CountryListApi {
    val countries: LiveData<List<Country>>
}
