/*
 * Input wrapping one required userData string, with no optional fields.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

data class SetCompromisedInput(
    val userData: String
)
