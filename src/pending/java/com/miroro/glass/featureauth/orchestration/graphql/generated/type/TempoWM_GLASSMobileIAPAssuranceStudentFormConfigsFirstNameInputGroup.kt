package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Type descriptor holder; the string passed below is kept identical to this class name.
 */
class TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsFirstNameInputGroup {
  companion object {
    val type: ObjectType =
        b_2.a("TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsFirstNameInputGroup")
  }
}
