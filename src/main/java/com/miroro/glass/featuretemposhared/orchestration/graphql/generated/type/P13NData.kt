/*
 * Declares the schema object type named P13NData, built from its name alone.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class P13NData {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "P13NData")
        .build()
    }
}
