/*
 * Holds one image-and-copy block as read from JSON: image, heading, dash setting, subheading, body
 * copy and disclaimer in plain and HTML form, and a button CTA, all nullable and null by default.
 */
package com.miroro.glass.tempo.shared.component.imagecopyblock.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.composite.LazyProvider
import app.composite.NonNullProviders
import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.model.support.Image

@JsonClass(generateAdapter = true)
data class ImageCopyBlockConfigs(
    @Json(name = "imageCopyBlockImage")
    val image: Image? = null,
    @Json(name = "imageCopyBlockHeading")
    val heading: ImageCopyBlockHeaderText? = null,
    @Json(name = "showDash")
    val _showDash: String? = null,
    @Json(name = "imageCopyBlockSubheading")
    val subheading: String? = null,
    val bodyCopy: String? = null,
    val bodyCopyHTML: String? = null,
    @Json(name = "buttonCTA")
    val buttonCta: ImageCopyBlockButtonCta? = null,
    val disclaimer: String? = null,
    val disclaimerHTML: String? = null
): BaseModel(0) {
    init {
        // The returned Lazy is not kept.
        lazy(NonNullProviders(LazyProvider(bodyCopyHTML), LazyProvider(disclaimerHTML)))
    }

    /**
     * String?.toBoolean is true only for "true" in any letter case, so null, "yes" or "1" give
     * false; the result is computed once, on first read.
     */
    val showDashFlag by lazy { _showDash.toBoolean() }
}
