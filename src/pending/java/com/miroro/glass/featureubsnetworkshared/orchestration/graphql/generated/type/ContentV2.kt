package com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Schema object type used only as a type reference in selections.
 */
class ContentV2 {
  companion object {
    val type: ObjectType = b_2.a("ContentV2")
  }
}
