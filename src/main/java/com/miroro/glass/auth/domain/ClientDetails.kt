/*
 * Holds per-client flags as Parcelable, so they can pass between Android components.
 */
package com.miroro.glass.auth.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientDetails(
    val clientId: String,
    val showDocUploadConsentScreen: Boolean,
    val showPendingReviewScreen: Boolean,
) : Parcelable
