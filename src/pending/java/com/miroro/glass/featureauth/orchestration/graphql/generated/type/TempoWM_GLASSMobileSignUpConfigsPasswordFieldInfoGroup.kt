package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * The type name string must match the schema name exactly, including case and the underscore.
 */
class TempoWM_GLASSMobileSignUpConfigsPasswordFieldInfoGroup {
    companion object {
        val type: ObjectType = b_2.a("TempoWM_GLASSMobileSignUpConfigsPasswordFieldInfoGroup")
    }
}
