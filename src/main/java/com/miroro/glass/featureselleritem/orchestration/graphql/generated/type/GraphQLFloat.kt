package com.miroro.glass.featureselleritem.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Maps the schema Float to kotlin.Double; no field shown here uses it.
 */
public class GraphQLFloat {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(
                name = "Float",
                className = "kotlin.Double"
        )
    }
}
