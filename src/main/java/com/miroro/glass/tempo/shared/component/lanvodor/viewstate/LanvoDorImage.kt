/*
 * Holds a regular and a large Image for a card, both optional and null by default.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.Image

@JsonClass(generateAdapter = true)
public data class LanvoDorImage(
    public val regularImage: Image? = null,
    public val largeImage: Image? = null,
)
