/*
 * Builds an Apollo ObjectType descriptor listing TempoModuleConfigs as its interface, so that
 * descriptor must initialize first.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TempoWM_GLASSMobileSignUpConfigs {
  companion object {
    val type: ObjectType = ObjectType.Builder("TempoWM_GLASSMobileSignUpConfigs")
      .interfaces(listOf(TempoModuleConfigs.type))
      .build()
  }
}
