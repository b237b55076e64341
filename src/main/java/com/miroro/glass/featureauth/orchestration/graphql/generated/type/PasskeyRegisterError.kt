/*
 * Exposes the schema type name PasskeyRegisterError as an Apollo ObjectType, built once in the
 * companion object.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PasskeyRegisterError {
  companion object {
    val type: ObjectType = ObjectType.Builder("PasskeyRegisterError").build()
  }
}
