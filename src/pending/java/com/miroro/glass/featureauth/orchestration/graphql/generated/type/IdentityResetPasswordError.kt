package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Schema type handle for the IdentityResetPasswordError object, looked up by its GraphQL name.
 */
class IdentityResetPasswordError {
    companion object {
        val type: ObjectType = `b_2`.a("IdentityResetPasswordError")
    }
}
