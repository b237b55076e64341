/*
 * Names this GraphQL object type through a companion ObjectType that has no other builder
 * settings.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TempoWM_GLASSMobileSignUpConfigsPrimaryCtaGroup {
    companion object {
        val type: ObjectType = ObjectType.Builder("TempoWM_GLASSMobileSignUpConfigsPrimaryCtaGroup").build()
    }
}
