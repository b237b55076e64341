package com.miroro.glass.seller.auth.service

import com.squareup.moshi.JsonClass

/**
 * New tokens from a session refresh; RefreshTokenResponseJsonAdapter reads and writes it.
 */
@JsonClass(generateAdapter = true)
public data class RefreshTokenResponse(
  @JvmField public val auth: String,
  @JvmField public val signature: String,
  @JvmField public val refreshAuthKey: String,
)
