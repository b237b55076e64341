/*
 * Parcelable, JSON-mapped group of nine nullable PriceDetailRow values, each defaulting to a new
 * PriceDetailRow() when omitted. Because of these defaults, an omitted property differs from an
 * explicit null, which stays null.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SlotPrice(
  val total: PriceDetailRow? = PriceDetailRow(),
  val baseFee: PriceDetailRow? = PriceDetailRow(),
  val expressFee: PriceDetailRow? = PriceDetailRow(),
  val memberBaseFee: PriceDetailRow? = PriceDetailRow(),
  val baseExpressFee: PriceDetailRow? = PriceDetailRow(),
  val memberExpressDiscount: PriceDetailRow? = PriceDetailRow(),
  val originalTotal: PriceDetailRow? = PriceDetailRow(),
  val totalSavings: PriceDetailRow? = PriceDetailRow(),
  val optedInTotal: PriceDetailRow? = PriceDetailRow()
) : Parcelable
