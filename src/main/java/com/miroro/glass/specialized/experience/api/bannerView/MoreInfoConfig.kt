/*
 * Parcelable more-info section with an enabled flag, heading, content and a MoreInfoCta, disabled
 * and empty by default.
 */
package com.miroro.glass.specialized.experience.api.bannerView

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoreInfoConfig(
    val isEnabled: Boolean = false,
    val heading: String = "",
    val content: String = "",
    val moreInfoCta: MoreInfoCta = MoreInfoCta()
) : Parcelable
