package com.miroro.glass.featureauth.orchestration.graphql.generated.type

/**
 * A GetOauthUserConsentInput is used for the getOauthUserConsent field.
 */
data class GetOauthUserConsentInput(
  /**
   * Id of the client being logged into.
   */
  val clientId: String
)
