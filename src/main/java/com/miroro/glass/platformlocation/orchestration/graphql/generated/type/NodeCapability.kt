/*
 * Carries only a companion descriptor naming the GraphQL object type NodeCapability, built with no
 * fields.
 */
package com.miroro.glass.platformlocation.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * GraphQL object type NodeCapability
 *
 */
class NodeCapability {
  companion object {
    val type: ObjectType = ObjectType.Builder("NodeCapability").build()
  }
}
