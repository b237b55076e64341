/*
 * Exposes a companion ObjectType built from the GraphQL type name alone, with nothing else set.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TempoWM_GLASSMobileSignUpConfigsPasswordFieldInfoGroup {
    companion object {
        val type: ObjectType = ObjectType.Builder("TempoWM_GLASSMobileSignUpConfigsPasswordFieldInfoGroup").build()
    }
}
