/*
 * Parcelable banner call-to-action giving an action type, style, button text and URL, defaulting
 * to CtaStyle.Primary and empty strings.
 */
package com.miroro.glass.specialized.experience.api.bannerView

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mi.CtaStyle

@Parcelize
data class ButtonCta(
    val actionType: String = "",
    val ctaStyle: CtaStyle = CtaStyle.Primary,
    val buttonCtaText: String = "",
    val ctaUrl: String = ""
) : Parcelable
