/*
 * Parcelable, Moshi-serializable device description: name, location and keypad code, each nullable
 * and defaulting to null.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass

import cxo.fulfillment.DeviceLocation2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DeviceDetails(
  val deviceName: String? = null,
  val deviceLocation: DeviceLocation2? = null,
  val keypadCode: String? = null
) : Parcelable
