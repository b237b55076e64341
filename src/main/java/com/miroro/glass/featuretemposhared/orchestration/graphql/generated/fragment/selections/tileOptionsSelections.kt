/*
 * Picks the display switches a product tile can carry: which parts to show, such as add-to-cart,
 * ratings, flags, labels, the price variants, the title and fulfillment badging, how many lines
 * the title may take, and the texts for the see-similar and hide-similar links. It is one flat
 * selection with no nested objects or fragments.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonBooleanString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount

public object tileOptionsSelections {
  /**
   * No field is marked non-null. Twelve switches use TempoCommonBooleanString rather than
   * GraphQLBoolean, productTitleLineCount has its own type, and only hideSimilarText and
   * seeSimilarText are plain strings.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("addToCart",
          TempoCommonBooleanString.type).build(),
      CompiledField.Builder("averageRatings",
          TempoCommonBooleanString.type).build(),
      CompiledField.Builder("displayAveragePriceCondition",
          TempoCommonBooleanString.type).build(),
      CompiledField.Builder("displayPricePerUnit",
          TempoCommonBooleanString.type).build(),
      CompiledField.Builder("displayStandardPrice",
          TempoCommonBooleanString.type).build(),
      CompiledField.Builder("displayWasPrice",
          TempoCommonBooleanString.type).build(),
      CompiledField.Builder("fulfillmentBadging",
          TempoCommonBooleanString.type).build(),
      CompiledField.Builder("mediaRatings",
          TempoCommonBooleanString.type).build(),
      CompiledField.Builder("productFlags",
          TempoCommonBooleanString.type).build(),
      CompiledField.Builder("productLabels",
          TempoCommonBooleanString.type).build(),
      CompiledField.Builder("productPrice",
          TempoCommonBooleanString.type).build(),
      CompiledField.Builder("productTitle",
          TempoCommonBooleanString.type).build(),
      CompiledField.Builder("productTitleLineCount",
          TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount.type).build(),
      CompiledField.Builder("hideSimilarText",
          GraphQLString.type).build(),
      CompiledField.Builder("seeSimilarText",
          GraphQLString.type).build()
  )
}
