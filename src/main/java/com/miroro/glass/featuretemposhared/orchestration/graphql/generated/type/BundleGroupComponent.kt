/*
 * Holds the GraphQL object type descriptor for BundleGroupComponent, built once from its name with
 * no interfaces.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class BundleGroupComponent {
  companion object {
    val type: ObjectType = ObjectType.Builder("BundleGroupComponent").build()
  }
}
