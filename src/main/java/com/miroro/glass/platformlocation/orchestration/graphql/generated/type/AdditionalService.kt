/*
 * Supplies the GraphQL object type AdditionalService, which types a node's nodeTypeDetails field.
 */
package com.miroro.glass.platformlocation.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class AdditionalService {
  companion object {
    /**
     * the type condition
     */
    val type: ObjectType = ObjectType.Builder(name = "AdditionalService").build()
  }
}
