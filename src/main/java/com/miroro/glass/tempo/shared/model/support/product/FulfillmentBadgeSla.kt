package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

/**
 * The delivery promise of a fulfillment badge: the regular promise as received, and whether the
 * promise is faster than usual or unscheduled.
 */
@JsonClass(generateAdapter = true)
data class FulfillmentBadgeSla(
    val regular: Any? = null,
    val faster: Boolean? = null,
    val unscheduled: Boolean? = null,
)
