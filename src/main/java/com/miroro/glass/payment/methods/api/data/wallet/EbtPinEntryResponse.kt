/*
 * Pairs a PIN entry request with an EbtSession, and the Success type keeps error sessions out.
 */
package com.miroro.glass.payment.methods.api.data.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EbtPinEntryResponse(val request: EbtPinEntryRequest, val ebtSession: EbtSession.Success): Parcelable
