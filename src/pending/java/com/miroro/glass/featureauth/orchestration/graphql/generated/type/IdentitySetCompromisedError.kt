package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Schema type handle for the IdentitySetCompromisedError object, looked up by its GraphQL name.
 */
class IdentitySetCompromisedError {
    companion object {
        val type: ObjectType = `b_2`.a("IdentitySetCompromisedError")
    }
}
