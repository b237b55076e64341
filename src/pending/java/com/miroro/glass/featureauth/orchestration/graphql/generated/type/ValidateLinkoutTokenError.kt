package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * The type name string is compared exactly against the schema.
 */
class ValidateLinkoutTokenError {
    companion object {
        val type: ObjectType = b_2.a("ValidateLinkoutTokenError")
    }
}
