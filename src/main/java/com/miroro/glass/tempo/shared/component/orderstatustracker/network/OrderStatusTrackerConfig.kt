package com.miroro.glass.tempo.shared.component.orderstatustracker.network

import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image
import com.squareup.moshi.JsonClass

/**
 * Configs of the order status tracker: the order, its status and links, the status steps and the
 * tracker's colours. The flags are kept as the strings received.
 */
@JsonClass(generateAdapter = true)
data class OrderStatusTrackerConfig(
    val heading: String? = null,
    val orderId: String? = null,
    val orderLink: CallToAction? = null,
    val orderStatus: String? = null,
    val subheading: String? = null,
    val trackerCta: CallToAction? = null,
    val isStoreModeModule: String? = null,
    val orderStatusMessage: OrderStatusMessage? = null,
    val pickupSubheading: String? = null,
    val statusTracker: List<StatusTrackerConfig>? = null,
    val backgroundColor: String? = null,
    val icon: Image? = null,
    val textColorOst: String? = null,
    val shouldShowClose: String? = null,
) : BaseModel() {

    /** A message about the order's status with its call to action. */
    @JsonClass(generateAdapter = true)
    data class OrderStatusMessage(
        val message: String? = null,
        val cta: CallToAction? = null,
    )
}
