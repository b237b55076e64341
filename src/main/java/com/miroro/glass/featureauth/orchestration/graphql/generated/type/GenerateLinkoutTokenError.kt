/*
 * Exposes a shared ObjectType descriptor for GenerateLinkoutTokenError, built once in the
 * companion from the type name alone.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class GenerateLinkoutTokenError {
  companion object {
    val type: ObjectType = ObjectType.Builder("GenerateLinkoutTokenError").build()
  }
}
