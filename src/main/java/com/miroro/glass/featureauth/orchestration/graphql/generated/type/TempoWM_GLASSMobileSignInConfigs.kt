/*
 * Builds an Apollo ObjectType descriptor that declares TempoModuleConfigs as an implemented
 * interface, reading its descriptor during initialization.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TempoWM_GLASSMobileSignInConfigs {
  companion object {
    val type: ObjectType = ObjectType.Builder("TempoWM_GLASSMobileSignInConfigs")
      .interfaces(listOf(TempoModuleConfigs.type))
      .build()
  }
}
