/*
 * Holds an early access event's display start time text and a member price, both optional.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WPlusEarlyAccessPrice(
    val eventStartTimeDisplay: String? = null,
    val memberPrice: ProductPrice? = null,
)
