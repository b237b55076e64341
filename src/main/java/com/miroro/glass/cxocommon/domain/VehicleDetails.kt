/*
 * Parcelable vehicle description whose fields all default to null, nesting a parcelable
 * VehicleSubModel.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleDetails(
  val id: String? = null,
  val make: String? = null,
  val model: String? = null,
  val subModel: VehicleSubModel? = null,
  val year: String? = null,
) : Parcelable
