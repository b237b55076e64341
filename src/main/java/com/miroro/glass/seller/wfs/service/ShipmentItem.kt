/*
 * Data model for one shipment entry: thirteen nullable fields, all defaulting to null. They
 * include identifiers, dates held as raw strings, unit counts, a nested ShipToAddress and a list
 * of tracking numbers.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ShipmentItem(
    val shipmentId: String? = null,
    val inboundOrderId: String? = null,
    val updatedExpectedDeliveryDate: String? = null,
    val actualDeliveryDate: String? = null,
    val createdDate: String? = null,
    val shipmentUnits: Int? = null,
    val receivedUnits: Int? = null,
    val shipToAddress: ShipToAddress? = null,
    val carrierName: String? = null,
    val shipmentStatus: String? = null,
    val trackingNo: List<String>? = null,
    val shipmentCarrierType: String? = null,
    val poType: String? = null
)
