/*
 * Declares an Apollo ObjectType descriptor whose only content is the exact schema type name passed
 * to Builder.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsLegalLinkGroupV2LinkGroup1 {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsLegalLinkGroupV2LinkGroup1").build()
  }
}
