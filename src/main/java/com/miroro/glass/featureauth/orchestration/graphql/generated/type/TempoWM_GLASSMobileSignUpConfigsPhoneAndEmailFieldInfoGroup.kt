/*
 * Gives this GraphQL object type an Apollo ObjectType descriptor built from its name, with no
 * other builder settings.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TempoWM_GLASSMobileSignUpConfigsPhoneAndEmailFieldInfoGroup {
    companion object {
        val type: ObjectType = ObjectType.Builder("TempoWM_GLASSMobileSignUpConfigsPhoneAndEmailFieldInfoGroup").build()
    }
}
