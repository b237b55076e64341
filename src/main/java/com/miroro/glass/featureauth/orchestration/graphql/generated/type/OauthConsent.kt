/*
 * Holds the schema descriptor named "oauthConsent", whose lowercase first letter differs from the
 * class name.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class OauthConsent {

  companion object {
    val type: ObjectType = ObjectType.Builder("oauthConsent").build()
  }
}
