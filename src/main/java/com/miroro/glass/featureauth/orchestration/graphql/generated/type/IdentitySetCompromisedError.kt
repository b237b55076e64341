/*
 * Exposes the Apollo ObjectType for IdentitySetCompromisedError, built from its name with no
 * fields declared.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class IdentitySetCompromisedError {
    companion object {
        val type: ObjectType = ObjectType.Builder("IdentitySetCompromisedError").build()
    }
}
