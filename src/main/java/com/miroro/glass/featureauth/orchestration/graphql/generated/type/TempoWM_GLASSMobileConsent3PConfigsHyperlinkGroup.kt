package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Type descriptor holder; the name string below is identical to this class name.
 */
class TempoWM_GLASSMobileConsent3PConfigsHyperlinkGroup {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("TempoWM_GLASSMobileConsent3PConfigsHyperlinkGroup").build()
  }
}
