/*
 * Exposes the ValidateTokenResponse schema type as a shared ObjectType descriptor.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ValidateTokenResponse {
companion object {
val type: ObjectType = ObjectType.Builder("ValidateTokenResponse").build()
}
}
