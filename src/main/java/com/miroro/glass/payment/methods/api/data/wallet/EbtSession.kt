/*
 * Represents an EBT session outcome as either Success, with its payment and token fields, or
 * Error, with a message and an EbtErrorCode.
 */
package com.miroro.glass.payment.methods.api.data.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class EbtSession(): Parcelable {
    /**
     * Success and Error are plain classes, so they compare by reference.
     */
    @Parcelize
    class Success(
        val paymentId: String,
        val paymentHandle: String,
        val transactionId: String,
        val paymentProcessor: String,
        val pinpadUrl: String,
        val ebtToken: String,
        val sessionToken: String,
    ): EbtSession()

    @Parcelize
    class Error(val message: String, val errorCode: EbtErrorCode): EbtSession()
}
