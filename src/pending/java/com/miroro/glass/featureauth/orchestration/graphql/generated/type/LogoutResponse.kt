package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class LogoutResponse {
  companion object {
    /**
     * The ObjectType is built once from the schema name "LogoutResponse".
     */
    val type: ObjectType = b_2.a("LogoutResponse")
  }
}
