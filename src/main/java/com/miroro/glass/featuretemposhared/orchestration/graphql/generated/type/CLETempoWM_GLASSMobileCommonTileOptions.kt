/*
 * Holds the GraphQL object type descriptor for CLETempoWM_GLASSMobileCommonTileOptions, built from
 * that exact schema name with no interfaces declared.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class CLETempoWM_GLASSMobileCommonTileOptions {
  companion object {
    val type: ObjectType = ObjectType.Builder("CLETempoWM_GLASSMobileCommonTileOptions").build()
  }
}
