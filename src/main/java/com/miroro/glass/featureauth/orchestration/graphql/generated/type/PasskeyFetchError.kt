/*
 * Holds the Apollo ObjectType descriptor for PasskeyFetchError, built from its name alone.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PasskeyFetchError {
  companion object {
    val type: ObjectType = ObjectType.Builder("PasskeyFetchError").build()
  }
}
