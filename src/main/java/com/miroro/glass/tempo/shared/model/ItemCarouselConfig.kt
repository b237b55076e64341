/*
 * Describes an item carousel parsed from JSON by Moshi, with several keys renamed through @Json
 * and flag-like options kept as raw strings. Two lazy properties derive usable values from the raw
 * fields: orientation turns the orientation text into an enum, and availableProducts narrows the
 * product list.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.base.BaseHolder

import app.asset.TreeNode as Component
import app.asset.NonNullAssetsProvider as ComponentInitializer

import app.display.Orientation

import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Product
import com.miroro.glass.tempo.shared.model.support.product.ProductConfig

/**
 * Every field defaults to null, so the generated adapter accepts JSON that lacks any key.
 */
@JsonClass(generateAdapter = true)
data class ItemCarouselConfig(
    @Json(name = "tileOptions") val productConfig: ProductConfig? = null,
    val productsConfig: ItemCarouselProductsConfig? = null,
    val subTitle: String? = null,
    val title: String? = null,
    val type: String? = null,
    val viewAllLink: CallToAction? = null,
    @Json(name = "spBeaconInfo" ) val adsBeaconInfo : AdsBeaconInfo?=null,
    val titleColor: String? = null,
    val subtitleColor: String? = null,
    val viewAllLinkColor: String? = null,
    val shouldShowExpandCollapseCTA: String? = null,
    val enableExpandedCollapsed : String?=null,

    val shouldShowElevation : String? = null,
    val isPreviewEnabled: String? = null,
    val headerBackgroundColor : String?= null,
    val headerAlignment : String? = null,
    @Json(name = "socialHeader")
    val headerDetails : HeaderDetails? = null,
    val pinDialogTheme : String? = null,
    val backgroundColor : String? = null,
    val enableEnhancedTile:String?=null,
    val itemSelection:String?=null,
    @Json(name = "videoCarouselOrientation")
    val _orientation:String? = null,
    val showFullScreen : String? = null,
    @Json(name = "videoCarouselHeader")
    val header : String? = null,
    @Json(name = "videoCarouselSubHeader")
    val subHeader : String? = null,
) : BaseHolder(0){
    init {
        // Lazy initializer over the view-all link component; the result is not kept.
        lazy(ComponentInitializer(*arrayOf<Component?>(viewAllLink)))
    }

    val orientation : Orientation by lazy {
        // Matching ignores case against enum constant names, so "horizontal" resolves to
        // HORIZONTAL; null or unmatched text also falls back to HORIZONTAL.
        Orientation.values().firstOrNull { it.name.equals(_orientation , true) } ?: Orientation.HORIZONTAL
    }
    val availableProducts: List<Product> by lazy {

        // Null entries are dropped before isAvailable is called, and a missing config or product
        // list yields an empty list, never null.
        productsConfig?.products?.filterNotNull()?.filter { it.isAvailable() } ?: emptyList()
    }
}
