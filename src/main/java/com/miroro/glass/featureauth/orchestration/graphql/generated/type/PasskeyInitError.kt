/*
 * Holds the Apollo ObjectType descriptor for PasskeyInitError, built from its name alone.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PasskeyInitError {
  companion object {
    val type: ObjectType = ObjectType.Builder("PasskeyInitError").build()
  }
}
