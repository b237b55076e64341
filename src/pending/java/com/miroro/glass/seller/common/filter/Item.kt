package com.miroro.glass.seller.common.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One choice of a filter: its value (for a range, "min-max"), an optional icon and whether it is
 * selected.
 */
@Parcelize
data class Item(
    var value: String,
    val resourceIcon: Int? = null,
    var selected: Boolean = false,
) : Parcelable
