/*
 * Describes one post as Moshi reads it from JSON. Every constructor field is nullable and defaults
 * to null, so any key may be absent. The Lazy properties are declared in the class body, so they
 * stay out of the data class equals, hashCode, copy and toString. Each one computes its non-null
 * fallback only on first access.
 */
package com.miroro.glass.tempo.shared.component.shoppableposts.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import util.orFalse

/**
 * DTO for shoppable posts.
 */

@JsonClass(generateAdapter = true)
data class ShoppablePostsConfig(

    @Json(name = "id")
    val _id: String? = null,

    @Json(name = "caption")
    val _caption: String? = null,

    @Json(name = "imageUrl")
    val _imageUrl: String? = null,

    @Json(name = "isPinned")
    val _isPinned : Boolean? = null,

    @Json(name = "isShownOnStorefront")
    val _isShownOnStorefront : Boolean? = null,

    @Json(name = "itemIds")
    val _itemIds : List<String>? = null,

    val postAffiliateLink: String? = null,

    val sort: Int? = null,

    val status: String? = null,

    @Json(name = "goToLink")
    val _goToLink: String? = null,

    val videoUrlMobile: String? = null,

    val type: String? = null,

    val hasAudio: Boolean? = null,

) {
    // Non-null fallbacks for the nullable JSON fields
    val pinnedValueLazy : Lazy<Boolean> = lazy { _isPinned.orFalse() }
    val shownOnStorefrontLazy : Lazy<Boolean> = lazy { _isShownOnStorefront.orFalse() }
    /**
     * An absent or null id reads as an empty string, never null.
     */
    val idLazy: Lazy<String> = lazy { _id ?: "" }
    val imageUrlLazy: Lazy<String> = lazy { _imageUrl ?: "" }
    val itemIdsLazy: Lazy<List<String>> = lazy { _itemIds ?: emptyList() }
    val captionLazy: Lazy<String> = lazy { _caption ?: "" }
    val goToLinkLazy: Lazy<String> = lazy { _goToLink ?: "" }
}
