/*
 * Holds the Apollo ObjectType descriptor for the schema's LinkoutResult object type, built once.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class LinkoutResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("LinkoutResult").build()
  }
}
