/*
 * Immutable value that carries one required id and has no companion schema descriptor.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

data class OrganizationIAP(
  val id: String
)
