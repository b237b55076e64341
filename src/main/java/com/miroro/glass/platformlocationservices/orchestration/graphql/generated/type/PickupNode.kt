/*
 * Holds the GraphQL object type PickupNode as one Apollo ObjectType, built once per companion
 * object.
 */
package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PickupNode {
    companion object {
        val type: ObjectType = ObjectType.Builder("PickupNode").build()
    }
}
