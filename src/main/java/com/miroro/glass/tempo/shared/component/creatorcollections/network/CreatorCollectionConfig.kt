/*
 * Data holder for one collection whose six string fields all default to null; the JSON key
 * "thumbnail" fills imageUrl.
 */
package com.miroro.glass.tempo.shared.component.creatorcollections.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatorCollectionConfig(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    @Json(name = "thumbnail")
    val imageUrl: String? = null,
    val link: String? = null,
    val goToLink: String? = null,
)
