/*
 * Lists the EBT error outcomes as a sealed Parcelable hierarchy, which an exhaustive when can
 * match.
 */
package com.miroro.glass.payment.methods.api.data.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class EbtErrorCode(): Parcelable {
    @Parcelize
    data object PIN_ERROR: EbtErrorCode()

    @Parcelize
    data object INCORRECT_CARD: EbtErrorCode()

    /**
     * Because retryAfter is nullable, a missing wait time stays distinct from a wait time of zero.
     */
    @Parcelize
    data class TOO_MANY_FAILED_BALANCE_CHECKS_WITHIN_24_HOURS(val retryAfter: Double?): EbtErrorCode()

    @Parcelize
    data object OTHER_ERROR: EbtErrorCode()

    @Parcelize
    data object UNKNOWN: EbtErrorCode()

    @Parcelize
    data object GET_BALANCE_FAILED: EbtErrorCode()
}
