/*
 * Maps the schema Int scalar to kotlin.Int; no field shown here uses it.
 */
package com.miroro.glass.featureselleritem.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLInt {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(
                name = "Int",
                className = "kotlin.Int"
        )
    }
}
