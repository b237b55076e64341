/*
 * Contract for item attribute objects, exposing a type annotated with the JSON key "type".
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.Json

interface ItemAttributes{
    @Json(name = "type")
    val type: ItemAttributesType
}
