/*
 * Holds an optional link title and an optional ClickThrough, both null by default.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.clickThrough.ClickThrough

@JsonClass(generateAdapter = true)
public data class LanvoDorLinkDetails(
    public val title: String? = null,
    public val clickThrough: ClickThrough? = null,
)
