/*
 * Parcelable text and color-string pairs for an opted-in eyebrow, a headline and a remove
 * call-to-action, all defaulting to empty strings.
 */
package com.miroro.glass.specialized.experience.api.bannerView

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EyebrowOptedIn(
    val text: String = "",
    val textColor: String = "",
    val headlineText: String = "",
    val headlineTextColor: String = "",
    val removeCtaText: String = "",
    val removeCtaTextColor: String = "",
) : Parcelable
