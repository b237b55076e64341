package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Float` scalar type represents signed double-precision fractional
 * values as specified by IEEE 754.
 */
class GraphQLFloat {
    companion object {
        /**
         * Binds the schema scalar "Float" to kotlin.Double, which is the Kotlin type generated code
         * will use.
         */
        val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
    }
}
