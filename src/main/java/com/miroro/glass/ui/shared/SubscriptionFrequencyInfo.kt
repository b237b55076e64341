/*
 * Parcelable holder of an optional frequency value and its unit, both null by default.
 */
package com.miroro.glass.ui.shared

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionFrequencyInfo(val value: Int? = null, val unitOfMeasure: String? = null): Parcelable
