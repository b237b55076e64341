/*
 * Wraps a required, non-null token that has no Optional wrapper and cannot be omitted.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

data class ValidateLinkoutTokenInput(
    val token: String,
)
