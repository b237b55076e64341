/*
 * Holds two optional strings and an optional CallToAction, each defaulting to null and read and
 * written under its own property name.
 */
package com.miroro.glass.tempo.shared.component.comparisongrid.network

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction

@JsonClass(generateAdapter = true)
data class LeftColumnCtaConfig(
    val leftColumnCtaColor: String? = null,
    val leftColumnCtaTextColor: String? = null,
    val leftColumnCtaName: CallToAction? = null
)
