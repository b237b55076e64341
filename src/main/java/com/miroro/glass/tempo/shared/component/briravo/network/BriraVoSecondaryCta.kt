package com.miroro.glass.tempo.shared.component.briravo.network

import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.squareup.moshi.JsonClass

/**
 * The secondary call to action of the BriraVo card with its text colour and size.
 */
@JsonClass(generateAdapter = true)
data class BriraVoSecondaryCta(
    val secondaryCta: CallToAction? = null,
    val textColor: String? = null,
    val textFontSize: String? = null,
)
