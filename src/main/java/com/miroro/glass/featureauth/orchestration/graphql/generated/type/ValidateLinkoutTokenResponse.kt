/*
 * Exposes the ValidateLinkoutTokenResponse type name through an ObjectType built once in the
 * companion object.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ValidateLinkoutTokenResponse {
    companion object {
        val type: ObjectType = ObjectType.Builder("ValidateLinkoutTokenResponse").build()
    }
}
