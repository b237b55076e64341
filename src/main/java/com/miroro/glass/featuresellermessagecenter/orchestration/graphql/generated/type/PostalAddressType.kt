/*
 * Holds the ObjectType describing the GraphQL type PostalAddressType, shared through a companion
 * property.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PostalAddressType {
    companion object {
        val type: ObjectType = ObjectType.Builder("PostalAddressType").build()
    }
}
