/*
 * Holds one card's optional image, title and description read from JSON, each null when absent.
 */
package com.miroro.glass.tempo.shared.component.educationallist.network

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.Image

@JsonClass(generateAdapter = true)
data class EducationalCard(
    val cardImage: Image? = null,
    val cardTitle: String? = null,
    val cardDescription: String? = null
)
