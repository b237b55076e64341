/*
 * Pairs nullable ShipmentListHeaders, which has no default, with an optional ShipmentItem list.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MideLorShipmentListQueryResponse(
    val headers: ShipmentListHeaders?,
    val payload: List<ShipmentItem>? = null
)
