package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Holds only the schema type name "PasskeyDeleteError", with no fields.
 */
class PasskeyDeleteError {
  companion object {
    val type: ObjectType = b_2.a("PasskeyDeleteError")
  }
}
