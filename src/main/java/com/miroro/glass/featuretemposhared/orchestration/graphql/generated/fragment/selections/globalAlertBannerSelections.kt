/*
 * Describes the fields read for a global alert banner config: a background color, a heading, a
 * link and an icon style. There are no fragments and no __typename, so the shape does not vary by
 * type. Nested objects are reached only through the private lists, which must stay above __root
 * because object vals initialize in order.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonClickThrough
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonLinkType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonStringLink
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerHeading
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerLink

object globalAlertBannerSelections {
  private val __bannerHeading: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "textColor",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Both the link type and the value are non-null, so a click-through in the response must carry
   * both.
   */
  private val __clickThrough: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = TempoCommonLinkType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * title and clickThrough are required inside a button, but the button field in __bannerLink is
   * nullable, so a banner link may have no button at all.
   */
  private val __button: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "clickThrough",
      type = TempoCommonClickThrough.type.notNull()
    ).selections(
      selections = __clickThrough
    ).build()
  )

  private val __bannerLink: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "button",
      type = TempoCommonStringLink.type
    ).selections(
      selections = __button
    ).build(),
    CompiledField.Builder(
      name = "textColor",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Every root field is nullable, so a banner config with none of them set still fits this shape.
   * bannerIconStyle has no sub-selection and is read as a leaf value.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bannerBackgroundColor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "bannerHeading",
      type = TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerHeading.type
    ).selections(
      selections = __bannerHeading
    ).build(),
    CompiledField.Builder(
      name = "bannerLink",
      type = TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerLink.type
    ).selections(
      selections = __bannerLink
    ).build(),
    CompiledField.Builder(
      name = "bannerIconStyle",
      type = TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle.type
    ).build()
  )
}
