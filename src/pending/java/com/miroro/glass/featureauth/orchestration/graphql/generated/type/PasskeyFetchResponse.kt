package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Holds only the schema type name "PasskeyFetchResponse" for use at runtime.
 */
class PasskeyFetchResponse {
  companion object {
    val type: ObjectType = b_2.a("PasskeyFetchResponse")
  }
}
