/*
 * Holds notepad settings decoded from the "tiles" and "backgroundColor" JSON keys. filteredTiles
 * is computed once, on first access, from the raw tile list.
 */
package com.miroro.glass.tempo.shared.component.notepad.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel

@JsonClass(generateAdapter = true)
data class NotepadConfig(
    @Json(name = "tiles") val _tiles: List<NotepadTile>? = null,
    val backgroundColor: String? = null,
) : BaseModel() {
    // Non-null tiles that have an image
    val filteredTiles by lazy {
        // A null or missing tile list yields an empty list, so callers never receive null.
        _tiles?.filterNotNull()
            ?.filter {
                    it.image != null
            }
            ?: listOf()
    }
}
