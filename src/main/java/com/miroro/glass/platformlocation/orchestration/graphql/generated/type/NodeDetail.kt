/*
 * An empty class whose companion holds only the ObjectType descriptor named NodeDetail.
 */
package com.miroro.glass.platformlocation.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * GraphQL object type NodeDetail
 *
 */
class NodeDetail {
  companion object {
    val type: ObjectType = ObjectType.Builder("NodeDetail").build()
  }
}
