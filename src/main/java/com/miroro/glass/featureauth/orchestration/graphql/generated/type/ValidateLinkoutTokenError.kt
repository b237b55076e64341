/*
 * Holds a companion ObjectType that carries just the ValidateLinkoutTokenError type name.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ValidateLinkoutTokenError {
    companion object {
        val type: ObjectType = ObjectType.Builder("ValidateLinkoutTokenError").build()
    }
}
