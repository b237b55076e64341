/*
 * Maps the schema String scalar to kotlin.String, the type of distributorId, distributorName and
 * nodeType.
 */
package com.miroro.glass.featureselleritem.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLString {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(
                name = "String",
                className = "kotlin.String"
        )
    }
}
