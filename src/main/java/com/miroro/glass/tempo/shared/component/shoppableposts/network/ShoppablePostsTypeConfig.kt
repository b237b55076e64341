/*
 * Wraps a list of shoppable posts with creator metadata, a total count and a hydration flag.
 * postsLazy turns an absent posts list into an empty one on first access.
 */
package com.miroro.glass.tempo.shared.component.shoppableposts.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.model.support.CreatorMetadata

@JsonClass(generateAdapter = true)
data class ShoppablePostsTypeConfig(

    @Json(name = "posts")
    val _shoppablePosts: List<ShoppablePostsConfig>? = null,

    val creatorMetaData: CreatorMetadata? = null,

    val postTotalCount: Int? = null,

    val isHydrated: Boolean = false

) : BaseModel() {

    // Non-null fallback for the nullable posts list
    val postsLazy: Lazy<List<ShoppablePostsConfig>> = lazy { _shoppablePosts ?: emptyList() }

}
