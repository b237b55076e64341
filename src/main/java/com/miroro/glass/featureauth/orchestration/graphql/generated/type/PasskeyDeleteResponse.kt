/*
 * Exposes PasskeyDeleteResponse to Apollo as an ObjectType declared with nothing but its name.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PasskeyDeleteResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("PasskeyDeleteResponse").build()
  }
}
