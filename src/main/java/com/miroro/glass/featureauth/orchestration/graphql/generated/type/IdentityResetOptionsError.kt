/*
 * Exposes the Apollo ObjectType for IdentityResetOptionsError, built from its name with no fields.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class IdentityResetOptionsError {
    companion object {
        val type: ObjectType = ObjectType.Builder("IdentityResetOptionsError").build()
    }
}
