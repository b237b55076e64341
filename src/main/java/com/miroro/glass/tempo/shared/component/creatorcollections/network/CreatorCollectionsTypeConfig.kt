/*
 * Wraps the list read from the JSON key "collections"; nonNullCollections, set at construction,
 * turns a null list into an empty one.
 */
package com.miroro.glass.tempo.shared.component.creatorcollections.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel

@JsonClass(generateAdapter = true)
data class CreatorCollectionsTypeConfig(
    @Json(name = "collections")
    val _collections: List<CreatorCollectionConfig>? = null,
) : BaseModel() {

    val nonNullCollections = _collections ?: emptyList()

}
