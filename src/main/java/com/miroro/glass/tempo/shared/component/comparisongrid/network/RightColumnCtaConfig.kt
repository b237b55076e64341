/*
 * Data holder for the right column's CTA colors and CallToAction, each defaulting to null and read
 * under its own property name.
 */
package com.miroro.glass.tempo.shared.component.comparisongrid.network

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction

@JsonClass(generateAdapter = true)
data class RightColumnCtaConfig(
        val rightColumnCtaColor: String? = null,
        val rightColumnCtaTextColor: String? = null,
        val rightColumnCtaName: CallToAction? = null
)
