/*
 * Holds the input for a QR token request: one required clientId string.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

data class GenerateQrTokenInput(
  val clientId: kotlin.String
)
