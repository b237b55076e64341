/*
 * Holds the GraphQL object type descriptor named ContentV2, built from its name with no
 * interfaces.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ContentV2 {
  companion object {
    val type: ObjectType = ObjectType.Builder("ContentV2").build()
  }
}
