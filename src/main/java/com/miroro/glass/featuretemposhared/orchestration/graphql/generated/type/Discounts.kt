/*
 * Holds the GraphQL object type descriptor named Discounts, built from its name with no
 * interfaces.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Discounts {
  companion object {
    val type: ObjectType = ObjectType.Builder("Discounts").build()
  }
}
