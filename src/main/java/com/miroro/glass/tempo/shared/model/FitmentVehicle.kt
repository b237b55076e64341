/*
 * Nullable vehicle description made of four single fields plus a list of extra fields, all
 * defaulting to null.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FitmentVehicle(
  val vehicleType: FitmentVehicleField? = null,
  val vehicleYear: FitmentVehicleField? = null,
  val vehicleMake: FitmentVehicleField? = null,
  val vehicleModel: FitmentVehicleField? = null,
  val additionalAttributes: List<FitmentVehicleField>? = null,
)
