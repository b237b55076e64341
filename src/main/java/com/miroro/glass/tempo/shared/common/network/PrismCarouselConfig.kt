/*
 * Carousel settings decoded from JSON. Filtered products are computed lazily, and the tree
 * children are delegated to a provider built from the view-all call to action.
 */
package com.miroro.glass.tempo.shared.common.network

import com.squareup.moshi.JsonClass
import app.asset.AthenaAsset
import app.asset.FallbackAssetProvider
import app.asset.TreeNode
import com.miroro.glass.tempo.shared.component.briravo.network.BriraVoText
import com.miroro.glass.tempo.shared.component.briravo.network.prism.PrismBriraVoCta
import com.miroro.glass.tempo.shared.model.ItemCarouselProductsConfig
import com.miroro.glass.tempo.shared.model.support.Product

@JsonClass(generateAdapter = true)
data class PrismCarouselConfig(
    val heading: BriraVoText? = null,
    val subheading: BriraVoText? = null,
    val viewAll: PrismBriraVoCta? = null,
    val productsConfig: ItemCarouselProductsConfig? = null
): TreeNode {

    /**
     * Created once at construction from viewAll and, like visibleProducts, kept out of the
     * data-class equals, hashCode and copy.
     */
    private val fallbackProvider = FallbackAssetProvider(viewAll)

    /**
     * Computed on first access. A null productsConfig or a null products list gives an empty list;
     * for example, [a, null, b] where b.isValid() is false yields [a].
     */
    val visibleProducts: List<Product> by lazy {
        productsConfig?.products?.filterNotNull()?.filter { it.isValid() } ?: listOf()
    }

    override fun getChildren(): AthenaAsset {
        return fallbackProvider.asset()
    }
}
