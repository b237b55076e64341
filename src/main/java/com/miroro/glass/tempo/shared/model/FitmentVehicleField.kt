/*
 * Optional id, value and label strings for one vehicle attribute.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FitmentVehicleField(
  val id: String? = null,
  val value: String? = null,
  val label: String? = null,
)
