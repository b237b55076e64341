package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

/**
 * How often a subscription of the product is delivered. No part of the app reads it, so no field of
 * it is kept.
 */
@JsonClass(generateAdapter = true)
class EnrollmentFrequency
