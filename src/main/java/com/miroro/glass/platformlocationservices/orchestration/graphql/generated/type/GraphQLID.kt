/*
 * Declares the ID scalar; identifiers are carried as kotlin.String rather than a numeric type.
 */
package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(
            "ID",
            "kotlin.String"
        )
    }
}
