/*
 * Holds the ObjectType for the GraphQL PhoneInfoResponse object, built once.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PhoneInfoResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("PhoneInfoResponse").build()
  }
}
