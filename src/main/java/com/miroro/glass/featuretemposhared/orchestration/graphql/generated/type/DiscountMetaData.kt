/*
 * Holds the GraphQL object type descriptor for DiscountMetaData, created once in the companion
 * with no interfaces.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class DiscountMetaData {
  companion object {
    val type: ObjectType = ObjectType.Builder("DiscountMetaData").build()
  }
}
