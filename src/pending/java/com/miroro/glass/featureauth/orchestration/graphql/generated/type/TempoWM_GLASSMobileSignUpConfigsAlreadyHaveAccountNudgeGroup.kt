package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Type descriptor holder; the name string below is identical to this class name.
 */
class TempoWM_GLASSMobileSignUpConfigsAlreadyHaveAccountNudgeGroup {
  companion object {
    val type: ObjectType =
        b_2.a("TempoWM_GLASSMobileSignUpConfigsAlreadyHaveAccountNudgeGroup")
  }
}
