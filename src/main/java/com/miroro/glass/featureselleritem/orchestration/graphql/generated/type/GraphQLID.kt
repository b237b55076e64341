/*
 * Maps the schema ID scalar to kotlin.String; no field shown here uses it.
 */
package com.miroro.glass.featureselleritem.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLID {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(
                name = "ID",
                className = "kotlin.String"
        )
    }
}
