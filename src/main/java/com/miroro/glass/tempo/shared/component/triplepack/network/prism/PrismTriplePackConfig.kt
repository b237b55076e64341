/*
 * Holds the parsed configuration of a triple pack: a nullable list of containers read from the
 * JSON key prismTriplePackCards and two optional location strings. The containers can also be
 * wrapped in an assets provider that is built lazily.
 */
package com.miroro.glass.tempo.shared.component.triplepack.network.prism

import app.asset.NonNullAssetsProvider
import app.asset.TreeNode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.common.network.PrismContainer
import app.tempo.module.BaseModel

@JsonClass(generateAdapter = true)
data class PrismTriplePackConfig(
    @Json(name = "prismTriplePackCards") val containers: List<PrismContainer>? = null,
    val locationPinned: String? = null,
    val locationPersonalized: String? = null,
) : BaseModel(0) {
    private val assetsProvider by lazy {
        // Built on first access; a null container list becomes an empty array, so the provider is
        // still created with no nodes.
        NonNullAssetsProvider(*(containers?.toTypedArray() ?: arrayOf<TreeNode>()))
    }
}
