package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

/**
 * The filter of a product grid. No part of the app reads it, so no field of it is kept.
 */
@JsonClass(generateAdapter = true)
class FilterV1
