package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so an empty JSON object still parses.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class DeliveryStore(
  val storeId: String = "",
  // Whether the store only accepts express delivery orders.
  val isExpressDeliveryOnly: Boolean? = null,
  val storeFeeTier: String? = null,
  val timezone: String? = null
) : Parcelable
