/*
 * Holds a call-to-action's click-through target and link text, both null when the JSON omits them.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.clickThrough.ClickThrough

@JsonClass(generateAdapter = true)
data class CTAButtonInfo(
    val clickThrough: ClickThrough? = null,
    val linkText: String? = null
)
