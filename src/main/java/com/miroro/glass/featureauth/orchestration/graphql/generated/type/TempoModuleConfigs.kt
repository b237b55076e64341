/*
 * Describes the GraphQL interface TempoModuleConfigs by its name, so object types can list it as
 * implemented.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * interface TempoModuleConfigs
 */
@Suppress("NAME_SHADOWING")
class TempoModuleConfigs {
  companion object {
    /**
     * Built once, when the companion first loads.
     */
    val type: InterfaceType = InterfaceType.Builder("TempoModuleConfigs").build()
  }
}
