/*
 * Pairs optional link details with an optional text color for one link.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LanvoDorLink(
    public val link: LanvoDorLinkDetails? = null,
    public val textColor: String? = null,
)
