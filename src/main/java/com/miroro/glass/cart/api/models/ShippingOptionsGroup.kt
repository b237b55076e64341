/*
 * Parcelable pairing of a list of items with a list of available DeliveryOption values.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShippingOptionsGroup(
  val items: List<ShippingOptionsItem>,
  val availableShippingOptions: List<DeliveryOption>
) : Parcelable
