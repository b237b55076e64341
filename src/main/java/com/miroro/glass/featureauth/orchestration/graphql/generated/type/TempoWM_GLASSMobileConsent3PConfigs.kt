/*
 * Describes the GraphQL object type TempoWM_GLASSMobileConsent3PConfigs and declares that it
 * implements the TempoModuleConfigs interface.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * type TempoWM_GLASSMobileConsent3PConfigs
 */
@Suppress("NAME_SHADOWING")
class TempoWM_GLASSMobileConsent3PConfigs {
  companion object {
    /**
     * Reading TempoModuleConfigs.type here makes that interface descriptor initialize before this
     * one is built.
     */
    val type: ObjectType = ObjectType.Builder("TempoWM_GLASSMobileConsent3PConfigs").interfaces(listOf(
        TempoModuleConfigs.type,
    )).build()
  }
}
