/*
 * Names the NodeError object type, the element type of the errors list.
 */
package com.miroro.glass.platformtempo.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class NodeError {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NodeError").build()
  }
}
