/*
 * Holds one product grid module as parsed from JSON and flattens its item groups into a single
 * list of valid products, which is built on first read of the lazy products property.
 */
package com.miroro.glass.tempo.shared.model

import com.miroro.glass.tempo.shared.model.AdsBeaconInfo as AdSpBeaconInfo
import app.base.BaseHolder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.product.FilterV1
import com.miroro.glass.tempo.shared.model.support.product.ProductConfig

@JsonClass(generateAdapter = true)
data class ProductGridConfig(
        val filterV1 : FilterV1? = null,
        @Json(name = "moduleCta") val cta: CallToAction? = null,
        @Json(name = "secondaryCTA") val secondaryCta : CallToAction? = null,
        val displayMode: String? = null,
        @Json(name = "tileOptions") val productConfig: ProductConfig? = null,
        @Json(name = "productGridResponse") val productGridItems: List<ProductGridItems>? = null,
        @Json(name = "productGridResponseV1") val productGridItemsV1: List<ProductGridItems>? = null,
        val title: String? = null,
        val type: String? = null,
        val spBeaconInfo: AdSpBeaconInfo? = null,
) : BaseHolder(0) {
    // V1 items use their products config when present, otherwise their own product list
    val products = lazy {
        // productGridResponse wins whenever it is non-null, even if it is empty, because the elvis
        // falls back to the V1 list only on null. Nulls and entries whose isValid() is false are
        // dropped, so groups [[a, null], [b]] with b invalid yield [a]. Callers receive a Lazy and
        // read the list through .value.
        productGridItems?.mapNotNull { productGridItem -> productGridItem.products?.filterNotNull()?.filter { it.isValid() } }?.flatten()
                ?: productGridItemsV1?.mapNotNull { product -> if (product?.productsConfig != null) product.productsConfig.products?.filterNotNull()?.filter { it.isValid() } else product?.products?.filterNotNull()?.filter { it.isValid() } }?.flatten()
                ?: emptyList()
    }
}
