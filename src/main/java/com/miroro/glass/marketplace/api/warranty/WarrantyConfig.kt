package com.miroro.glass.marketplace.api.warranty

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the title and description can be passed in a Bundle.
 */
@Parcelize
/**Parcelable policy configuration
 * @property title main title**/
class WarrantyConfig(
    val title: String,
    val description: String
) : Parcelable
