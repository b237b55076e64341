/*
 * Exposes an Apollo ObjectType handle for this schema object; instances carry no data.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class GetOauthUserConsentResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("GetOauthUserConsentResponse").build()
  }
}
