package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * The type name string must equal the schema name exactly.
 */
class ValidateLinkoutTokenResponse {
    companion object {
        val type: ObjectType = b_2.a("ValidateLinkoutTokenResponse")
    }
}
