package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * The name string is matched against the schema as is, so renaming the class alone does not change
 * it.
 */
class TempoWM_GLASSMobileSignUpConfigsPasswordRequirementGroup {
    companion object {
        val type: ObjectType = b_2.a("TempoWM_GLASSMobileSignUpConfigsPasswordRequirementGroup")
    }
}
