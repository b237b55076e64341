/*
 * Holds one text value with its color and bold flag, all optional strings that default to null.
 */
package com.miroro.glass.tempo.shared.component.synchronycreditbanner.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SynchronyCreditBannerText(
    val text: String? = null,
    val textColor: String? = null,
    val isBold: String? = null,
)
