package com.miroro.glass.tempo.shared.model.support

import B7.s_2

/**
 * This data class contains information about the creator.
 *
 * @param creator Indicates the name of the creator.
 * @param id Specified the creator's id.
 * @param subPageType optional sub page type.
 */
@s_2(generateAdapter = true)
data class CreatorMetadata(
    val creator: String? = null,
    val id: String? = null,
    val subPageType: String? = null
)
