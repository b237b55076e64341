/*
 * Sealed set of seller login states, where only InVerification carries data: a code string.
 */
package com.miroro.glass.seller.auth.api.model

sealed class SellerLoginStatus {
  object NotStarted : SellerLoginStatus()
  object Launched : SellerLoginStatus()
  object InProgress : SellerLoginStatus()
  data class InVerification(val code: String) : SellerLoginStatus()
  object Completed : SellerLoginStatus()
}
