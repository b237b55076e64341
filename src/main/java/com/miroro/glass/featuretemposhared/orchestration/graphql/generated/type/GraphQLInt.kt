package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Int` scalar type represents non-fractional signed whole numeric values.
 * Int can represent values between -(2^31) and 2^31 - 1.
 */
class GraphQLInt {
    companion object {
        /**
         * Binds the schema scalar "Int" to kotlin.Int, whose range matches the 32-bit limits
         * above.
         */
        val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}
