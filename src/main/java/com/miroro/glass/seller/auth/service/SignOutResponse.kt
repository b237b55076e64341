/*
 * Holds a sign-out result with an optional isLoggedOut flag, null by default.
 */
package com.miroro.glass.seller.auth.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SignOutResponse(
  public val isLoggedOut: Boolean? = null,
)
