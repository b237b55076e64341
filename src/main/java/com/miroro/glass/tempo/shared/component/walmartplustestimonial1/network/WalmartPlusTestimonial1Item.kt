/*
 * Describes one testimonial entry: two images, a text-area background color and three text blocks.
 * Every field is optional and defaults to null when its key is absent.
 */
package com.miroro.glass.tempo.shared.component.walmartplustestimonial1.network

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.Image
import com.miroro.glass.tempo.shared.model.support.walmartplus.WalmartPlusText

@JsonClass(generateAdapter = true)
data class WalmartPlusTestimonial1Item(

    val image: Image? = null,

    val textAreaBackgroundColor: String? = null,

    val hero: WalmartPlusTestimonial1Text? = null,

    val subTextA: WalmartPlusText? = null,
    val subTextB: WalmartPlusText? = null,
    val subImage: Image? = null
)
