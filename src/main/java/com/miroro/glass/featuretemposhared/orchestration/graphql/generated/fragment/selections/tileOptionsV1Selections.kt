/*
 * Declares the field selection for the tile options fragment as one static list that Apollo can
 * walk when it reads or writes data of this shape. Every entry is a leaf field with no nested
 * selections and no notNull wrapper, so any value in a response may be null. The field types fall
 * into three groups: plain strings, two line-count fields with their own types, and the remaining
 * flags typed as TempoCommonBooleanString.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonBooleanString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount

/**
 * Holds no state beyond the one list, which Kotlin builds once, on first access to the object, and
 * then hands to every reader.
 */
object tileOptionsV1Selections {
  /**
   * Each Builder takes the schema field name plus its type and is closed with build(); without
   * alias() the response key equals that name, so renaming a string here changes the key the value
   * is expected under. The one exception is productTitleLineCountV1, which is aliased: its value
   * arrives under commonTileProductTitleLineCount, so it can sit beside productTitleLineCount in
   * the same object without a key clash.
   */
  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("addToCart", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("addToCartButtonStyle", GraphQLString.type).build(),
          CompiledField.Builder("addToRegistry", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("averageRatings", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("brandTitle", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("displayAveragePriceCondition",
              TempoCommonBooleanString.type).build(),
          CompiledField.Builder("displayPricePerUnit", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("displaySocialHandle", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("displayStandardPrice", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("displayVariant", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("displayWasPrice", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("fulfillmentBadging", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("lowStockBadge", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("mediaRatings", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("priceOptions", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("productEBTEligible", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("productFlags", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("productLabels", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("productPrice", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("productTitle", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("productTitleLineCount",
              TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount.type).build(),
          CompiledField.Builder("productTitleLineCountV1",
              CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount.type).alias("commonTileProductTitleLineCount").build(),
          CompiledField.Builder("hideSimilarText", GraphQLString.type).build(),
          CompiledField.Builder("seeSimilarText", GraphQLString.type).build(),
          CompiledField.Builder("shippingCosts", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("displayYouSaveBadge", TempoCommonBooleanString.type).build(),
          CompiledField.Builder("walmartCash", TempoCommonBooleanString.type).build(),
      )
}
