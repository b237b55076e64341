/*
 * Parcelable call-to-action title and link, both defaulting to empty strings.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class MoreConfigCtaData(
    val ctaTitle: String = "",
    val linkUrl: String = ""
) : Parcelable
