/*
 * Holds a GraphQL interface type descriptor named BadgeInterface, built from its name with no
 * other settings.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.InterfaceType

class BadgeInterface {
  companion object {
    val type = InterfaceType.Builder("BadgeInterface").build()
  }
}
