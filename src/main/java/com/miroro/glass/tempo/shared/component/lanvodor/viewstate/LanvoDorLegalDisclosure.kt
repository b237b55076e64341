/*
 * Holds the regular and shortened disclosure texts, their color and a bottom sheet title and
 * description, all null by default.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LanvoDorLegalDisclosure(
    public val regularText: String? = null,
    public val shortenedText: String? = null,
    public val textColor: String? = null,
    public val legalBottomSheetTitle: String? = null,
    public val legalBottomSheetDescription: String? = null,
)
