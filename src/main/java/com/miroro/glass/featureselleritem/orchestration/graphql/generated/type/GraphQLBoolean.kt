/*
 * Maps the schema Boolean scalar to kotlin.Boolean; the active field of distributorCore is
 * declared with it.
 */
package com.miroro.glass.featureselleritem.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLBoolean {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(
                name = "Boolean",
                className = "kotlin.Boolean"
        )
    }
}
