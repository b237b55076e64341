/*
 * Provides a companion Apollo ObjectType that carries only this GraphQL type name, built once.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TempoWM_GLASSMobileSignUpConfigsTwoStepRegistrationGroup {
    companion object {
        val type: ObjectType = ObjectType.Builder("TempoWM_GLASSMobileSignUpConfigsTwoStepRegistrationGroup").build()
    }
}
