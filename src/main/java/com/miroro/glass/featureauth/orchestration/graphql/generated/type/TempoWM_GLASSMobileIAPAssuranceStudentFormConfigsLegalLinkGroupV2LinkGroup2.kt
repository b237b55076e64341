/*
 * Provides a single Apollo ObjectType descriptor, built in the companion, carrying just the schema
 * type name string.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsLegalLinkGroupV2LinkGroup2 {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsLegalLinkGroupV2LinkGroup2").build()
  }
}
