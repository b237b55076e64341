/*
 * Holds one Apollo ObjectType descriptor whose name string must match the schema object type it
 * refers to.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsEmailInputGroup {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsEmailInputGroup").build()
  }
}
