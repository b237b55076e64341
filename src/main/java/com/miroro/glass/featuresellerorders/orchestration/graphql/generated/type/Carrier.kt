/*
 * Holds the schema object type named Carrier, recording only its name.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Carrier {
  companion object {
    val type: ObjectType = ObjectType.Builder("Carrier").build()
  }
}
