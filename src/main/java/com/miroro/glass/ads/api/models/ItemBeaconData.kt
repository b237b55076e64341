/*
 * Declares an open model with no properties, serialized as an empty JSON object.
 */
package com.miroro.glass.ads.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) open class ItemBeaconData
