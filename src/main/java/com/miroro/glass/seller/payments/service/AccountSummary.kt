/*
 * Account balance summary with six nullable amounts defaulting to 0.0 and two nullable text fields
 * defaulting to null; an amount sent as JSON null stays null rather than taking 0.0.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountSummary(
    val closingBalance: Double? = 0.0,
    val grossReserves: Double? = 0.0,
    val openingBalance: Double? = 0.0,
    val otherActivities: Double? = 0.0,
    val paidToYou: Double? = 0.0,
    val holdAmt: Double? = 0.0,
    val paymentProcessor: String? = null,
    val settleCycle: String? = null
)
