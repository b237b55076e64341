package com.miroro.glass.platformlocation.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * GraphQL object type NodeDetail
 *
 */
class NodeDetail {
  companion object {
    /**
     * Type handle built from the schema name "NodeDetail", which must match the schema exactly.
     */
    val type: ObjectType = b_2.a("NodeDetail")
  }
}
