/*
 * Metadata for an item entry with id, name and price; it is valid only when both id and name are
 * non-blank.
 */
package com.miroro.glass.tempo.shared.model.support.image

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemImageMapMetadata(
    @Json(name = "itemId")
    val _itemId: String? = null,

    val name: String? = null,

    val price: String? = null

) : ImageMapMetadata() {

    val itemIdLazy: Lazy<String> = lazy { _itemId ?: "" }

    override fun isValid(): Boolean {
        return !_itemId.isNullOrBlank() && !name.isNullOrBlank()
    }
}
