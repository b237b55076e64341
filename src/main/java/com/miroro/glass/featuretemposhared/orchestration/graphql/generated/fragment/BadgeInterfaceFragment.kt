/*
 * Holds the data selected by a fragment on a badge interface. __typename names the concrete type
 * that was returned, and the two nullable members carry the fields selected for each possible
 * badge type.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment

data class BadgeInterfaceFragment(
  val __typename: String,
  val onBaseBadge: OnBaseBadge?,
  val onPreviouslyPurchasedBadge: OnPreviouslyPurchasedBadge?
) : Fragment.Data {
  data class OnBaseBadge(
    val id: String,
    val key: String,
    val rank: Int?,
    val text: String?,
    val type: String?,
    val query: String?,
    val styleId: String?,
    val bundleId: String?
  )

  data class OnPreviouslyPurchasedBadge(
    val id: String,
    val key: String,
    val rank: Int?,
    val text: String?,
    val styleId: String?,
    val lastBoughtOn: String?,
    val numBought: Int?,
    val criteria: List<Criterium?>?
  )

  data class Criterium(
    val name: String,
    val value: String?
  )
}
