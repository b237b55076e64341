/*
 * Holds the data of a GraphQL fragment with two optional label objects, each carrying an optional
 * text; any level may be null when the response omits or nulls it.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment

@Suppress(
    "NAME_SHADOWING",
    "LocalVariableName",
    "RemoveExplicitTypeArguments",
    "RedundantExplicitType",
    "RedundantUnit",
    "ClassName",
    "REDUNDANT_PROJECTION",
    "DEPRECATION",
    "ImportOrdering",
)
data class ProductFlagsLabels(
  val previouslyPurchased: PreviouslyPurchased?,
  val customersPick: CustomersPick?,
) : Fragment.Data {
  data class PreviouslyPurchased(
    val text: String?,
  )

  data class CustomersPick(
    val text: String?,
  )
}
