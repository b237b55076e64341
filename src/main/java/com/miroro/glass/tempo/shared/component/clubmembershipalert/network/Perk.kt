/*
 * Describes one perk: a heading, an image, a link call to action and a subheading. Every field is
 * null by default, so a Moshi adapter can accept any subset of the keys.
 */
package com.miroro.glass.tempo.shared.component.clubmembershipalert.network

import com.squareup.moshi.JsonClass

import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image

@JsonClass(generateAdapter = true)
data class Perk(
    val heading: String? = null,
    val image: Image? = null,
    val link: CallToAction? = null,
    val subheading: String? = null
)
