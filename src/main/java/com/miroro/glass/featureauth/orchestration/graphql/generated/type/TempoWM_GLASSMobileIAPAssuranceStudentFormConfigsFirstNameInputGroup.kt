/*
 * Exposes a single Apollo ObjectType descriptor, built once in the companion, naming one schema
 * object type.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsFirstNameInputGroup {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsFirstNameInputGroup").build()
  }
}
