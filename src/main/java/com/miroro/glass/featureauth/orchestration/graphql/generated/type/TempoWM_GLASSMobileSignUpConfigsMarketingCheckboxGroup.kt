/*
 * Builds an Apollo ObjectType once in the companion object, carrying only this GraphQL type name.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TempoWM_GLASSMobileSignUpConfigsMarketingCheckboxGroup {
    companion object {
        val type: ObjectType = ObjectType.Builder("TempoWM_GLASSMobileSignUpConfigsMarketingCheckboxGroup").build()
    }
}
