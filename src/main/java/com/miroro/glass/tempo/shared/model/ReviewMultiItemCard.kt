/*
 * One review-module card with optional title, call-to-action button, decorative image and
 * background colour, each defaulting to null.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.Image

@JsonClass(generateAdapter = true)
public data class ReviewMultiItemCard(
        val cardTitle: Text? = null,
        val ctaButton: CtaButton? = null,
        val decorativeImage: Image? = null,
        val backgroundColor: String? = null
)
