/*
 * Declares ValidateLinkoutResult as a name-only Apollo ObjectType held in the companion object.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ValidateLinkoutResult {
    companion object {
        val type: ObjectType = ObjectType.Builder("ValidateLinkoutResult").build()
    }
}
