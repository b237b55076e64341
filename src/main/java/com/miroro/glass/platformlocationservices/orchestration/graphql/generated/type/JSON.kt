/*
 * Declares the JSON scalar mapped to kotlin.Any, so fields such as message carry no static Kotlin
 * type.
 */
package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

class JSON {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(
            "JSON",
            "kotlin.Any"
        )
    }
}
