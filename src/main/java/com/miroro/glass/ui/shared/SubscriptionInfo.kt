/*
 * Parcelable subscription state: a selected flag, an optional CTA flag and an optional frequency.
 */
package com.miroro.glass.ui.shared

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionInfo(val isSelected: Boolean, val displayCta: Boolean?, val frequency: SubscriptionFrequencyInfo?): Parcelable
