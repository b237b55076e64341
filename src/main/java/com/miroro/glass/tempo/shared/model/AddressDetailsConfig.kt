/*
 * Holds the address section's content: add and edit call-to-action entries, an icon, a disclaimer,
 * accessibility text and several eligibility and no-address messages. Every field is nullable and
 * null by default, and BaseModel receives 0. A generated Moshi adapter reads and writes it.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image
import com.miroro.glass.tempo.shared.model.support.walmartplus.WalmartPlusText

@JsonClass(generateAdapter = true)
data class AddressDetailsConfig(
    val addAddressCTA: CallToAction? = null,
    val editAddressCTA: CallToAction? = null,
    val addAddressAccessibilityText: String? = null,
    val changeAddressAccessibilityText: String? = null,
    @Json(name = "addressDisclaimer")
    val disclaimer: WalmartPlusText? = null,
    val addressIcon: Image? = null,
    val addressSelectorEligibleMessage: String? = null,
    val addressSelectorInEligibleMessage: String? = null,
    val addressSelectorDisclaimer: String? = null,
    val noAddressMessage: String? = null,
    val noAddressAlertMessage: String? = null,
    val addressInEligibleMessage: String? = null,
) : BaseModel(0)
