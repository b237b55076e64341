/*
 * Holds the result of a validation call: the auth, signature and refreshAuthKey strings, login and
 * principal ids, an isInternal flag defaulting to false, an untyped flavour, a market, mart
 * accounts and permissions.
 */
package com.miroro.glass.seller.auth.service

import com.squareup.moshi.JsonClass
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess

@JsonClass(generateAdapter = true)
public data class ValidateResponse(
  public val auth: String? = null,
  public val signature: String? = null,
  public val refreshAuthKey: String? = null,
  public val loginId: String? = null,
  public val principalId: String? = null,
  public val isInternal: Boolean = false,
  public val flavour: Any? = null,
  public val market: String? = null,
  public val martAccounts: List<MartAccount>? = null,
  public val permissions: List<ResourceLevelAccess>? = null,
)
