/*
 * Parcelable pair of an optional sub-model id and name, both defaulting to null.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleSubModel(val subModelId: String? = null, val subModelName: String? = null) : Parcelable
