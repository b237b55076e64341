/*
 * Parcelable carrier for a cart's SlaGroup and ShippingOptionsGroup lists, plus an optional title
 * and requestKey.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShippingOptionsConfig(
  val cartId: String,
  val slaGroups: List<SlaGroup>,
  val shippingOptions: List<ShippingOptionsGroup>,
  val title: String?,
  val requestKey: String?
) : Parcelable
