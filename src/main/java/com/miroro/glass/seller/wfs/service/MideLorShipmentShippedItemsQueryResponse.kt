/*
 * Data model with a header and a payload, each defaulting to a new Header() or Payload().
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MideLorShipmentShippedItemsQueryResponse(
    val header: Header? = Header(),
    val payload: Payload? = Payload()
)
