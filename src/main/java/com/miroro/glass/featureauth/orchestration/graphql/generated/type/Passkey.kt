/*
 * Gives Apollo a schema handle for the Passkey object type, by name only.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Passkey {
  companion object {
    val type: ObjectType = ObjectType.Builder("Passkey").build()
  }
}
