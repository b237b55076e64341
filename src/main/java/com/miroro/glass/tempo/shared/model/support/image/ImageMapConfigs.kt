/*
 * Holds an image-map entry's shape label and its raw coordinates and metadata. It exposes non-null
 * views of them, built once on first access from the nullable JSON fields.
 */
package com.miroro.glass.tempo.shared.model.support.image

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class ImageMapConfigs(
    var shape: String? = null,

    @Json(name = "coords")
    var _coords: Coords? = null,

    @Json(name = "metadataConfigs")
    var _metadata: ImageMapMetadata? = null

) {
    // Falls back to empty values when the JSON had none.
    val coordsLazy: Lazy<Coords> = lazy { _coords ?: Coords() }

    val metadataLazy: Lazy<ImageMapMetadata> = lazy { _metadata ?: ImageMapMetadata() }

    /**
     * Reads through coordsLazy, so a change to _coords after the first read is not seen here.
     */
    val coords: Coords by coordsLazy

    val metadata: ImageMapMetadata by metadataLazy
}
