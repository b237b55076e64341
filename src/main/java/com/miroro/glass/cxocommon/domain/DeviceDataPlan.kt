/*
 * Parcelable data plan with carrier, fees, expiry, agreements, plan type and price details, all
 * defaulted so JSON may omit any.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass

import cxo.fulfillment.PlanType

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DeviceDataPlan(
  val carrierName: String? = null,
  val activationFee: PriceDetailRow? = null,
  val expiryTime: String? = null,
  val agreements: List<Agreement> = emptyList(),
  val planType: PlanType? = null,
  val planDetails: List<PriceDetail?> = emptyList()
) : Parcelable
