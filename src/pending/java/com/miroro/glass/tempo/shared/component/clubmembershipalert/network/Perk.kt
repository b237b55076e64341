package com.miroro.glass.tempo.shared.component.clubmembershipalert.network

import B7.s_2

import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image

/**
 * Every field is optional, so a perk may come without an image, a link or either heading.
 */
@s_2(generateAdapter = true)
data class Perk(
    val heading: String? = null,
    val image: Image? = null,
    val link: CallToAction? = null,
    val subheading: String? = null
)
