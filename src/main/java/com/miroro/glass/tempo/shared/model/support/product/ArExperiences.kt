/*
 * Holds four optional flags for kinds of AR experience, each null by default.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArExperiences(
    val isARHome: Boolean? = null,
    val isZeekit: Boolean? = null,
    val isAROptical: Boolean? = null,
    val isARBeauty: Boolean? = null
)
