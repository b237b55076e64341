/*
 * Declares an Apollo ObjectType descriptor with no interfaces; the name string is the only data it
 * carries.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsFormSubHeadingTitleGroupV2 {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("TempoWM_GLASSMobileIAPAssuranceStudentFormConfigsFormSubHeadingTitleGroupV2").build()
  }
}
