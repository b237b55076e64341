package com.miroro.glass.tempo.shared.model.support

import com.squareup.moshi.JsonClass

/**
 * This data class contains information about the creator.
 *
 * @param creator Indicates the name of the creator.
 * @param id Specified the creator's id.
 * @param subPageType optional sub page type.
 */
@JsonClass(generateAdapter = true)
data class CreatorMetadata(
    val creator: String? = null,
    val id: String? = null,
    val subPageType: String? = null
)
