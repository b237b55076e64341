/*
 * Holds the options used when removing a saved card, with a default for every field, and can be
 * passed as Parcelable or as Serializable.
 */
package com.miroro.glass.payment.methods.api.data

import android.os.Parcelable

import com.miroro.analytics.schema.ContextEnum

import kotlinx.parcelize.Parcelize

import java.io.Serializable

@Parcelize
data class PaymentRemoveConfig(
    val isLastCreditCard: Boolean = false,
    val hasOnePayConnected: Boolean = false,
    val consentId: String? = null,
    val viewType: RemoveCardViewType = RemoveCardViewType.DEFAULT,
    val contextEnum: ContextEnum? = null
) : Parcelable, Serializable
