/*
 * Sealed set of three parcelable outcomes a shipping bottom sheet can report, each a stateless
 * singleton object.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ShippingBottomSheetResult : Parcelable {
  @Parcelize
  data object ContinueToCheckout : ShippingBottomSheetResult()

  @Parcelize
  data object ShippingUpdated : ShippingBottomSheetResult()

  @Parcelize
  data object GoToCart : ShippingBottomSheetResult()
}
