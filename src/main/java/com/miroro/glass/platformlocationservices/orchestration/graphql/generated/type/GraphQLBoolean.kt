/*
 * Declares the schema's Boolean scalar and maps its values to kotlin.Boolean for field typing.
 */
package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(
            "Boolean",
            "kotlin.Boolean"
        )
    }
}
