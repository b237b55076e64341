/*
 * Registers RefundStatusDTO as an Apollo ObjectType that carries only its schema name.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class RefundStatusDTO {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "RefundStatusDTO").build()
    }
}
