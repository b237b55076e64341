package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class IdentityValidateTokenError {
  companion object {
    /**
     * The ObjectType is made once by ObjectType.Builder from the schema type name, which must match the
     * server's name exactly.
     */
    val type: ObjectType = ObjectType.Builder("IdentityValidateTokenError").build()
  }
}
