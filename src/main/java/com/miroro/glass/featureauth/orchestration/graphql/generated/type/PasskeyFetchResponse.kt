/*
 * Exposes PasskeyFetchResponse to Apollo as an ObjectType declared with nothing but its name.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PasskeyFetchResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("PasskeyFetchResponse").build()
  }
}
