package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Holds only the schema type name "PasskeyInfo", with no fields.
 */
class PasskeyInfo {
  companion object {
    val type: ObjectType = b_2.a("PasskeyInfo")
  }
}
