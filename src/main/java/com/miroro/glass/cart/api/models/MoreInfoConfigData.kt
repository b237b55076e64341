/*
 * Parcelable info section settings: disabled by default, with empty texts and a default
 * MoreConfigCtaData.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class MoreInfoConfigData(
    val isEnabled: Boolean = false,
    val heading: String = "",
    val content: String = "",
    val moreConfigCta: MoreConfigCtaData = MoreConfigCtaData(),
) : Parcelable
