/*
 * Parcelable wallet transaction record with a required id and expiry and a nullable external order
 * reference.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletTransactionDetails(
        val transactionId: String,
        val expiryTime: String,
        val externalOrderReference: String?
) : Parcelable
