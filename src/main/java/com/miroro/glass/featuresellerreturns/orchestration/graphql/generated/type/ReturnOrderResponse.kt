/*
 * Registers ReturnOrderResponse as an Apollo ObjectType that carries only its schema name.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ReturnOrderResponse {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ReturnOrderResponse").build()
    }
}
