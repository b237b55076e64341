package com.miroro.glass.subscriptions.api.model

/**
 * The pet prescription that a subscribed pet-pharmacy item is filled against; both fields are null
 * for items that need no prescription.
 */
data class PetRxDetails(
    val prescriptionId: Int? = null,
    val petId: String? = null
)
