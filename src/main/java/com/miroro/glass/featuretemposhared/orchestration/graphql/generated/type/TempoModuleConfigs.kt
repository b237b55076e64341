/*
 * Holds the TempoModuleConfigs schema interface type that the configs object types here declare
 * they implement.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.InterfaceType

class TempoModuleConfigs() {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "TempoModuleConfigs").build()
  }
}
