/*
 * Holds one product image's thumbnail, asset identity, size, dimensions and image maps, all read
 * as optional JSON values. Width and height arrive as strings and are parsed on first use. The
 * image map list is filtered on first use, and it exposes asset id and name through AssetInfo.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import assets.AssetInfo
import com.miroro.glass.tempo.shared.model.support.image.ImageMap

@JsonClass(generateAdapter = true)
data class ProductImageInfo(
    val thumbnailUrl: String?,
    val size: String? = null,
    @Json(name = "id")
    @get:JvmName("assetIdValue") val assetId: String? = null,
    @Json(name = "name")
    @get:JvmName("assetNameValue") val assetName: String? = null,
    @Json(name = "width")
    val _width: String? = null,
    @Json(name = "height")
    val _height: String? = null,
    @Json(name = "imageMaps")
    val _imageMaps: List<ImageMap>? = null,
) : AssetInfo {

    /**
     * Computed once on first access and not part of equals or copy; a missing or non-integer width
     * such as "640px" yields 0, while "640" yields 640.
     */
    val widthInt by lazy {
        _width?.toIntOrNull() ?: 0
    }

    val heightInt by lazy {
        _height?.toIntOrNull() ?: 0
    }

    // Keeps only image maps with numeric x/y coordinates and valid metadata.
    val validImageMaps by lazy {
        // The decoded list can still hold nulls despite its element type, so they are dropped
        // first; a coordinate like "12.5" passes, while "" or null rejects the map, and a missing
        // list gives an empty one.
        _imageMaps
            ?.filterNotNull()
            ?.filter { map ->
                val configs = map.configs
                val coords = configs?.coords

                (coords != null &&
                        coords.x?.toBigDecimalOrNull() != null &&
                        coords.y?.toBigDecimalOrNull() != null &&
                        configs?.metadata?.isValid() == true
                )
            } ?: emptyList()
    }

    override fun getAssetId(): String? = assetId

    override fun getAssetName(): String? = assetName
}
