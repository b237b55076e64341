/*
 * Declares the Int scalar and maps its values onto kotlin.Int, a signed 32-bit integer.
 */
package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(
            "Int",
            "kotlin.Int"
        )
    }
}
