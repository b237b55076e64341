/*
 * Exposes the Apollo ObjectType for IdentityLogoutError, built from its name with no fields.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class IdentityLogoutError {
    companion object {
        val type: ObjectType = ObjectType.Builder("IdentityLogoutError").build()
    }
}
