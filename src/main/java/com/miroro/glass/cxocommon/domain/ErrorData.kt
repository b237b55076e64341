/*
 * Parcelable bundle of optional error details, with one nullable slot for each kind: out-of-stock,
 * an adjusted quantity, an unavailable offer, several item-policy limits, or extra
 * policy-violation data. Each slot defaults to null when not supplied.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorData(
  val outOfStock: OutOfStock? = null,
  val itemQuantityAdjusted: ItemQuantityAdjusted? = null,
  val unavailableOffer: UnavailableOffer? = null,
  val itemPolicyQuantityLimit: ItemPolicyQuantityLimit? = null,
  val itemPolicyGiftCardLimit: ItemPolicyGiftCardLimit? = null,
  val itemPolicyCountryCodeLimit: ItemPolicyCountryCodeLimit? = null,
  val itemPolicyMaxQuantity: ItemPolicyMaxQuantity? = null,
  val policyViolationAdditionalData: PolicyViolationAdditionalData? = null
): Parcelable
