/*
 * Describes the relying party, with a required id and an optional origin and name.
 */
package com.miroro.glass.auth.domain.passkey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelyingParty(
  val origin: String? = null,
  val name: String? = null,
  val id: String
)
