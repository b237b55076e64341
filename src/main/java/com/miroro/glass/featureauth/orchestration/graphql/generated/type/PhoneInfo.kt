/*
 * Holds the ObjectType for the GraphQL PhoneInfo object, built once.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PhoneInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("PhoneInfo").build()
  }
}
