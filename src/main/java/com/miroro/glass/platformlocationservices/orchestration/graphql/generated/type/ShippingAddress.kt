/*
 * Holds the GraphQL object type ShippingAddress as one Apollo ObjectType, built once per companion
 * object.
 */
package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ShippingAddress {
    companion object {
        val type: ObjectType = ObjectType.Builder("ShippingAddress").build()
    }
}
