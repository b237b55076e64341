/*
 * Holds the Apollo ObjectType descriptor for the schema's LogoutResponse object type, built once.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class LogoutResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("LogoutResponse").build()
  }
}
