package com.miroro.glass.ui.shared

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable data model class holding a pet's prescription data.
 */
@Parcelize
data class PetRxInfo(
    val prescriptionId: Int,
    val rxStoreId: String,
    val petName: String?,
    val prescribedQuantity: Int?,
    val petId: String?,
    val clinicName: String?,
    val prescriberClinicId: String?,
    val prescriberName: String?,
    val refillsLeft: Int?,
    val refillStatus: String?,
    val isUnverifiedVet: Boolean?,
    val phone: String?,
    val fillEligibility: String?
) : Parcelable
