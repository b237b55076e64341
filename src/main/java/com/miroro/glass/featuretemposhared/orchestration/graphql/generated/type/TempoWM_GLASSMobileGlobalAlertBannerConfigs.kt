/*
 * Builds the schema object type for the global alert banner configs and records that it implements
 * TempoModuleConfigs.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TempoWM_GLASSMobileGlobalAlertBannerConfigs() {
  companion object {
    val type: ObjectType = ObjectType.Builder(name =
        "TempoWM_GLASSMobileGlobalAlertBannerConfigs").interfaces(listOf(TempoModuleConfigs.type)).build()
  }
}
