package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Type descriptor holder; the V2 suffix appears in both the class name and the string below.
 */
class TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsLegalLinkGroupV2 {
  companion object {
    val type: ObjectType =
        b_2.a("TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsLegalLinkGroupV2")
  }
}
