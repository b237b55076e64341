/*
 * Holds a Walmart Plus banner's configuration as parsed by Moshi, mostly as raw strings and nested
 * objects. Three JSON keys map to underscore properties through @Json. Lazy properties then turn
 * those into a banner version, an image type and a dynamic-deals flag on first access. The init
 * block builds an asset provider over the primary and secondary CTA groups.
 */
package com.miroro.glass.tempo.shared.component.walmartplusbannerv1.network

import app.asset.NonNullAssetsProvider
import app.asset.TreeNode
import banner.BannerVersion
import banner.ImageType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.Image
import parsers.ShouldShowCloseParser
import app.tempo.module.BaseModel

/**
 * Moshi generates this class's adapter. Because every parameter has a default of null, a missing
 * key simply leaves its property null.
 */
@JsonClass(generateAdapter = true)
data class WalmartPlusBannerV1Config(
    val image: Image? = null,
    val backgroundColor: String? = null,
    val textAlignment: String? = null,
    val textSpan: String? = null,
    @Json(name = "textHeading") val heading: WalmartPlusBannerV1Text? = null,
    @Json(name = "textSubheading") val subHeading: WalmartPlusBannerV1Text? = null,
    val disclaimer: String? = null,
    val primaryCtaGroup: WalmartPlusBannerV1PrimaryCta? = null,
    val secondaryCtaGroup: WalmartPlusBannerV1SecondaryCta? = null,
    // toggle for showing the wplus banner
    val showBanner: String? = null,
    val subscriptionEligible: String? = null,
    val benefitType: String? = null,
    val borderColor: String? = null,
    val backgroundImage: Image? = null,
    @Json(name = "uiBannerVersion") val _uiBannerVersion: String? = null,
    val logo: Image? = null,
    val wPlusEyebrow: WalmartPlusBannerV1Text? = null,
    val headline: WalmartPlusBannerV1Text? = null,
    val wPlusDisclaimer: WalmartPlusBannerDisclaimer? = null,
    val rightBackgroundImage: Image? = null,
    @Json(name = "bannerVariant") val _bannerVariant: String? = null,
    val staticDealsVariant: List<WalmartPlusBannerDeal>? = null,
    val dynamicDealsVariant: WalmartPlusBannerDynamicDeals? = null,
    val dealTransitionWindow: String? = null,
    @Json(name = "useDynamicDeals") val _useDynamicDeals: String? = null,
    val videoVariant: WalmartPlusBannerVideoVariant? = null,
    val walmartPlusBannerV1PrimaryCtaGroup: WalmartPlusBannerV1PrimaryCta? = null,
): BaseModel(0) {
  // Builds a lazy asset provider over both CTA groups; the result is not kept.
  init {
    lazy(
      NonNullAssetsProvider(
        assets = *arrayOf<TreeNode?>(primaryCtaGroup, secondaryCtaGroup),
      ),
    )
  }

  //region UI Specs
  val uiBannerVersion by lazy {
    // Matches an enum name case-insensitively against the raw value. A null or unmatched value,
    // such as "abc", falls back to V1.
    BannerVersion.values()
      .firstOrNull { bannerVer -> bannerVer.name.equals(_uiBannerVersion, true) } ?: BannerVersion.V1
  }

  val imageType by lazy {
    // Same matching for _bannerVariant; a null or unknown variant gives IMAGE.
    ImageType.values()
      .firstOrNull { imgType -> imgType.name.equals(_bannerVariant, true) } ?: ImageType.IMAGE
  }

  val useDynamicDeals by lazy {
    // The raw string is passed to ShouldShowCloseParser once, and the result is cached by the lazy
    // delegate.
    ShouldShowCloseParser.parse(_useDynamicDeals)
  }
//endregion
}
