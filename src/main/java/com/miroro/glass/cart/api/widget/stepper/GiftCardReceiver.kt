/*
 * A single gift card recipient, an email and a Double quantity, made Parcelable by @Parcelize.
 */
package com.miroro.glass.cart.api.widget.stepper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftCardReceiver(
    val email: String,
    val quantity: Double,
) : Parcelable
