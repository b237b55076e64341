package com.miroro.glass.payment.methods.api.data.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The request that opens the EBT PIN pad: the EBT card's payment preference and the amount the PIN
 * authorises (null when the card is only being verified).
 */
@Parcelize
data class EbtPinEntryRequest(
    val paymentPreferenceId: String,
    val amount: String? = null
) : Parcelable
