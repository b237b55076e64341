/*
 * Parcelable display data for one item: name, thumbnail, price text and a Double quantity that
 * allows fractions.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShippingOptionsItem(
  val id: String,
  val productName: String?,
  val thumbnailUrl: String,
  val quantity: Double,
  val priceDisplayValue: String?
) : Parcelable
