/*
 * Base image-map metadata with a type label and an isValid check that subclasses override; here it
 * always passes.
 */
package com.miroro.glass.tempo.shared.model.support.image

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
open class ImageMapMetadata(

    var type: String? = null

) {
    companion object {

        const val METADATA_TYPE = "type"

    }

    open fun isValid(): Boolean = true
}
