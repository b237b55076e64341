package com.miroro.glass.featureauth.orchestration.graphql.generated.type

/**
 * A GenerateTokenInput is used for the generateToken field.
 */
data class GenerateTokenInput(
  /**
   * Auth code used to generate token.
   */
  val authCode: String,
  /**
   * Client ID used to generate token.
   */
  val clientId: String,
  /**
   * Redirect url used to generate token.
   */
  val redirectUrl: String,
  /**
   * Space delimited scope list.
   */
  val scope: String,
  /**
   * Verifier used for PKCE.
   */
  val verifier: String
)
