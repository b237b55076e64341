/*
 * Seller states: switched to a seller with optional partner id and organization name, market
 * switched, or not set.
 */
package com.miroro.glass.seller.auth.api.model

import java.util.Objects

sealed class SellerStatus {
  data class SellerSwitched(val partnerId: String? = null, val orgName: String? = null) : SellerStatus() {
    // Equality only considers the partner id.
    override fun equals(other: Any?): Boolean =
      other is SellerSwitched && Objects.equals(partnerId, other.partnerId)

    /**
     * Hashing only partnerId keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = partnerId?.hashCode() ?: 0
  }
  object MarketSwitched : SellerStatus()
  object NotSet : SellerStatus()
}
