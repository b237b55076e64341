package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class ValidateOTPResult {
companion object {
/**
 * Type descriptor for the GraphQL object ValidateOTPResult; the name must match the schema.
 */
val type: ObjectType = b_2.a("ValidateOTPResult")
}
}
