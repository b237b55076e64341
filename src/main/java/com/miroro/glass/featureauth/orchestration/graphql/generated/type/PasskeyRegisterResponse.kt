/*
 * Exposes the schema type name PasskeyRegisterResponse as an Apollo ObjectType, built once in the
 * companion object.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PasskeyRegisterResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("PasskeyRegisterResponse").build()
  }
}
