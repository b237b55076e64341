/*
 * Selects the text of two personalization markers, PREVIOUSLY_PURCHASED and CUSTOMERS_PICK, each
 * under an alias. Its `__root` is shared by both the flags and the labels fields of a product, so
 * any change here reaches both.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.P13NDataFlagsLabelsText

public object productFlagsLabelsSelections {
  private val previouslyPurchased: List<CompiledSelection> = listOf(
      CompiledField.Builder("text",
          GraphQLString.type).build()
  )

  private val customersPick: List<CompiledSelection> = listOf(
      CompiledField.Builder("text",
          GraphQLString.type).build()
  )

  /**
   * The alias, not the schema name, becomes the response key, so results land under
   * previouslyPurchased and customersPick.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("PREVIOUSLY_PURCHASED",
          P13NDataFlagsLabelsText.type).alias("previouslyPurchased").selections(previouslyPurchased).build(),
      CompiledField.Builder("CUSTOMERS_PICK",
          P13NDataFlagsLabelsText.type).alias("customersPick").selections(customersPick).build()
  )
}
