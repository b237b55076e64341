/*
 * Holds the Apollo ObjectType descriptor for PasskeyDeleteError, built from its name alone.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PasskeyDeleteError {
  companion object {
    val type: ObjectType = ObjectType.Builder("PasskeyDeleteError").build()
  }
}
