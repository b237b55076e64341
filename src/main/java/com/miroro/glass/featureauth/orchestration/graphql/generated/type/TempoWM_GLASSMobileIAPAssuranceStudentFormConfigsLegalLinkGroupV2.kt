/*
 * Exposes one Apollo ObjectType descriptor with no interfaces, built once and shared through the
 * companion object.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsLegalLinkGroupV2 {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsLegalLinkGroupV2").build()
  }
}
