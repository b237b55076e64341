/*
 * Declares the String scalar mapped to kotlin.String, the type of the text fields in the
 * selections.
 */
package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(
            "String",
            "kotlin.String"
        )
    }
}
