/*
 * Holds the schema ObjectType for PostalAddressType, created by the builder from only a name.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PostalAddressType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "PostalAddressType").build()
    }
}
