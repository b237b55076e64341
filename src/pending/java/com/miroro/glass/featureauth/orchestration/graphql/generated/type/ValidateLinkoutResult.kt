package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * The literal must match the schema's type name exactly.
 */
class ValidateLinkoutResult {
    companion object {
        val type: ObjectType = b_2.a("ValidateLinkoutResult")
    }
}
