/*
 * Parcelable holder of optional pharmacy prescription fields; every field defaults to null, so
 * callers pass only what they have.
 */
package com.miroro.glass.ui.shared

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PharmacyRxParams(
    val rxRefId: String? = null,
    val isPharmacyRx: Boolean? = null,
    val pickUpSla: String? = null,
    val rxStoreId: String? = null,
    val rxPostalCode: String? = null
) : Parcelable
