package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentIntent
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.PromotionMessageBadgeStyleId
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.RewardState

/**
 * Implements Fragment.Data, so each instance holds one product's fields as selected by the
 * fragment. Only returnPolicy and socialInfo are non-null, so they are always present. Every other
 * field may be null.
 */
data class ProductV1(
  val returnPolicy: ReturnPolicy,
  val rewards: Rewards?,
  val averageOverallRating: Double?,
  val category: String?,
  val displayRank: Int?,
  val id: String?,
  val imageInfo: ImageInfo?,
  val isCarousel: Boolean?,
  val isSameDayEligible: Boolean?,
  val model: String?,
  val numberOfReviews: String?,
  val savingsAmount: SavingsAmount?,
  val shipPrice: ShipPrice?,
  val socialInfo: SocialInfo,
  val title: String?,
  val type: String?,
  val usItemId: String?,
  val variantCount: Int?,
  val urlPath: String?,
  val badge: List<Badge>?,
  val promotionMessagesV2: PromotionMessagesV2?,
  val productAdsData: ProductAdsData?,
) : Fragment.Data {

  /**
   * Both fields are nullable, so a SocialInfo can exist with neither a handle nor video metadata.
   */
  data class SocialInfo(
    val socialHandleName: String?,
    val videoMetadata: VideoMetadata?,
  )

  /**
   * returnable is nullable, so null is a distinct state from true and from false.
   */
  data class ReturnPolicy(
    val returnable: Boolean?,
  )

  data class Badge(
    val title: String?,
    val cssClass: String?,
  )

  data class Rewards(
    val cbOffer: String?,
    val description: String?,
    val eligible: Boolean?,
    val expiry: String?,
    val minQuantity: Int?,
    val promotionId: String?,
    val rewardAmt: Double?,
    val selectionToken: String?,
    val state: RewardState?,
    val term: String?,
  )

  data class SavingsAmount(
    val amount: Double?,
    val priceString: String?,
  )

  data class ShipPrice(
    val price: Double?,
    val priceString: String?,
  )

  /**
   * type is the only non-null field here. All message and badge fields are nullable, so callers
   * must handle any of them being null.
   */
  data class PromotionMessagesV2(
    val type: FulfillmentIntent,
    val message: String?,
    val specialMessage: String?,
    val popupMessage: String?,
    val expiryDateMessage: String?,
    val limitMessage: String?,
    val bundledDisplayName: String?,
    val badgeTitle: String?,
    val badgeBackgroundColor: String?,
    val badgeTextColor: String?,
    val badgeStyleId: PromotionMessageBadgeStyleId?,
  )

}
