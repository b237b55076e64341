/*
 * Exposes the schema ObjectType for PoLineUpdateResponse, built from its name alone with no
 * interfaces.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PoLineUpdateResponse {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "PoLineUpdateResponse").build()
    }
}
