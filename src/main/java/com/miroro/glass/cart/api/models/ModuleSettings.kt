/*
 * Parcelable display settings for a module; every property has a default, so ModuleSettings()
 * gives all flags false and bannerType UNKNOWN.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcelable
import parcel.AdClickAction

@kotlinx.parcelize.Parcelize
data class ModuleSettings(
    val actionBarVisible: Boolean = false,
    val actionBarVisibleV2: Boolean = false,
    val bannerType: AdClickAction = AdClickAction.UNKNOWN,
    val dealShelfImagery: Boolean = false,
    val closeButtonVisible: Boolean = false,
) : Parcelable
