package com.miroro.glass.tempo.shared.component.synchronycreditbanner.network

import B7.s_2

/**
 * Every field defaults to null, so a JSON object with none of these names still yields an
 * instance.
 */
@s_2(generateAdapter = true)
data class SynchronyCreditBannerText(
    val text: String? = null,
    val textColor: String? = null,
    val isBold: String? = null,
)
