/*
 * Pairs a credential type string with an integer algorithm identifier, both nullable.
 */
package com.miroro.glass.auth.domain.passkey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PubKeyCredParam(
  val type: String?,
  val alg: Int?
)
