package com.miroro.glass.seller.access.model

import accessmodel.CountryCode
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The map is keyed by country, each value a list of strings; the key has no default, so JSON
 * without it fails to parse.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class FeatureLevelAccess(
    val featureLevelAccess: Map<CountryCode, List<String>>
) : Parcelable
