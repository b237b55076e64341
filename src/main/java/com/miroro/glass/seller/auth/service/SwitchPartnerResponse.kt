/*
 * Holds the market, mart accounts and resource-level permissions of a partner switch, each
 * optional and null by default.
 */
package com.miroro.glass.seller.auth.service

import com.squareup.moshi.JsonClass
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess

@JsonClass(generateAdapter = true)
public data class SwitchPartnerResponse(
  public val market: String? = null,
  public val martAccounts: List<MartAccount>? = null,
  public val permissions: List<ResourceLevelAccess>? = null,
)
