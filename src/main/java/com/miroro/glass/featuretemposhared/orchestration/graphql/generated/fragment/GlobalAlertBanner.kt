/*
 * Holds the global alert banner fragment of a GraphQL response as immutable data, with nested
 * classes for the heading, link, button and click-through. Nullability follows the types:
 * banner-level fields may be null, but a present Button needs a title and a clickThrough, and a
 * ClickThrough needs both a type and a value.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonLinkType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle

data class GlobalAlertBanner(
  val bannerBackgroundColor: String?,
  val bannerHeading: BannerHeading?,
  val bannerLink: BannerLink?,
  val bannerIconStyle: TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle?
) : Fragment.Data {
  data class BannerHeading(
    val text: String?,
    val textColor: String?
  )

  data class BannerLink(
    val button: Button?,
    val textColor: String?
  )

  data class Button(
    val title: String,
    val clickThrough: ClickThrough
  )

  data class ClickThrough(
    val type: TempoCommonLinkType,
    val `value`: String
  )
}
