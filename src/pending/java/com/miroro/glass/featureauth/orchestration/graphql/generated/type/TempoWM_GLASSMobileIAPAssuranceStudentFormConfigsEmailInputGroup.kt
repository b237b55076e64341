package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Holds only a companion type descriptor; the string passed below matches this class name exactly,
 * so renaming one means renaming the other.
 */
class TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsEmailInputGroup {
  companion object {
    val type: ObjectType =
        b_2.a("TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsEmailInputGroup")
  }
}
