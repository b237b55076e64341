/*
 * Models the result of opening an EBT identity session as one of two session shapes or an Error
 * that carries an EbtErrorCode, all parcelable through Parcelize.
 */
package com.miroro.glass.payment.methods.api.data.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class EbtIdentitySession(): Parcelable {
    @Parcelize
    data class FisSession(
        val paymentId: String,
        val paymentHandle: String,
        val paymentProcessor: String,
        val pinpadUrl: String,
    ): EbtIdentitySession()

    @Parcelize
    data class AcculynkSession(
        val paymentId: String,
        val acculynkId: String,
        val transactionId: String,
        val paymentHandle: String,
        val paymentProcessor: String,
        val pinpadUrl: String,
    ): EbtIdentitySession()

    /**
     * Error is a plain class, not a data class, so two instances compare by reference.
     */
    @Parcelize
    class Error(val errorCode: EbtErrorCode): EbtIdentitySession()
}
