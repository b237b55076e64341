package com.miroro.glass.tempo.shared.component.walmartPlusBeforeEventBanner.network

import app.tempo.module.BaseModel
import com.squareup.moshi.JsonClass

/**
 * The style of the before-event banner's card message: its text colour and font weight.
 */
@JsonClass(generateAdapter = true)
data class BEBCardMessageStyle(
    val textColor: String? = null,
    val fontWeight: String? = null,
) : BaseModel() {

    /** One price line of the dual price details; the flags are kept as the strings received. */
    @JsonClass(generateAdapter = true)
    data class BEBDualPriceDetails(
        val text: String? = null,
        val isBold: String? = null,
        val textColor: String? = null,
        val isStrikeThrough: String? = null,
    )
}
