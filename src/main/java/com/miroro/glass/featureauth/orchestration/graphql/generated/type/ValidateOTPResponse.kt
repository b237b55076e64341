/*
 * Exposes the ValidateOTPResponse schema type as a shared ObjectType descriptor.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ValidateOTPResponse {
companion object {
val type: ObjectType = ObjectType.Builder("ValidateOTPResponse").build()
}
}
