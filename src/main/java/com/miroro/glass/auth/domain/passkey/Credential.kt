/*
 * Identifies a credential by id, with an optional type that defaults to null.
 */
package com.miroro.glass.auth.domain.passkey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Credential(
  val id: String?,
  val type: String? = null
)
