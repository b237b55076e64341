package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * The schema name is a literal, so it must be updated by hand if the server renames the type.
 */
class TempoWM_GLASSMobileSignUpConfigsTwoStepRegistrationGroup {
    companion object {
        val type: ObjectType = b_2.a("TempoWM_GLASSMobileSignUpConfigsTwoStepRegistrationGroup")
    }
}
