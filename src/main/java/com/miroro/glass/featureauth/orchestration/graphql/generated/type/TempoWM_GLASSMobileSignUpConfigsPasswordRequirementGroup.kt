/*
 * Holds one name-only Apollo ObjectType, created once when the companion object first loads.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TempoWM_GLASSMobileSignUpConfigsPasswordRequirementGroup {
    companion object {
        val type: ObjectType = ObjectType.Builder("TempoWM_GLASSMobileSignUpConfigsPasswordRequirementGroup").build()
    }
}
