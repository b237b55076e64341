/*
 * Gives Apollo a schema handle for the PasskeyInfo object type, by name only.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PasskeyInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("PasskeyInfo").build()
  }
}
