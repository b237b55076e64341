package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment

// Product fragment data; nested types hold its sponsored, subscription, unit,
// variant, video and price details.
data class ProductV1(
  val __typename: String,
  val name: String?,
  val sponsoredProduct: SponsoredProduct?,
  val subscriptionPrice: SubscriptionPrice?,
  val unitPrice: UnitPrice?,
  val variantCriteria: List<VariantCriterium?>,
  val videoMetadata: VideoMetadata?,
  val wasPrice: WasPrice?,
  val wPlusEarlyAccessPrice: WPlusEarlyAccessPrice?,
) : Fragment.Data {
  /**
   * Each entry of variantCriteria may itself be null, and variantList may be null, so callers must
   * check both before reading swatch images.
   */
  data class VariantCriterium(
    val name: String?,
    val variantList: List<VariantList>?,
  )

  data class VariantList(
    val swatchImageUrl: String?,
  )

  data class SponsoredProduct(
    val clickBeacon: String?,
    val viewBeacon: String?,
    val spQs: String?,
    val spTags: String?,
  )

  data class SubscriptionPrice(
    val subscriptionString: String?,
    val downPaymentString: String?,
  )

  data class UnitPrice(
    val price: Double?,
    val priceString: String?,
  )

  data class WasPrice(
    val price: Double?,
    val priceString: String?,
  )

  /**
   * Start times are kept as strings, both raw and display form, so no date parsing happens here.
   */
  data class WPlusEarlyAccessPrice(
    val memberPrice: MemberPrice?,
    val eventStartTime: String?,
    val eventStartTimeDisplay: String?,
  )

  /**
   * Unlike the other nested types, this wrapper's fragment is non-null, so a present VideoMetadata
   * always carries its fragment data.
   */
  data class VideoMetadata(
    val videoMetadataFragment: VideoMetadataFragment,
  )
}
