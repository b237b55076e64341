/*
 * Gives the schema type PasskeyQueries a single shared Apollo ObjectType held in the companion
 * object.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PasskeyQueries {
  companion object {
    val type: ObjectType = ObjectType.Builder("PasskeyQueries").build()
  }
}
