package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class LoginOptions {
  companion object {
    /**
     * The name passed to ObjectType.Builder must match the schema type name for LoginOptions.
     */
    val type: ObjectType = ObjectType.Builder("LoginOptions").build()
  }
}
