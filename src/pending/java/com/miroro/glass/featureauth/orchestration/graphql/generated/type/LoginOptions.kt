package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class LoginOptions {
  companion object {
    /**
     * The name passed to b_2.a must match the schema type name for LoginOptions.
     */
    val type: ObjectType = b_2.a("LoginOptions")
  }
}
