/*
 * Gives the schema error object one ObjectType handle, reached through the companion; instances
 * hold no data.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class GetOauthUserConsentResponseError {
  companion object {
    val type: ObjectType = ObjectType.Builder("GetOauthUserConsentResponseError").build()
  }
}
