/*
 * Holds an eyebrow's optional icon and text, both null unless set.
 */
package com.miroro.glass.tempo.shared.component.promocard.network

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.Image

@JsonClass(generateAdapter = true)
data class PromoCardEyebrow(
    val icon: Image? = null,
    val text: String? = null,
)
