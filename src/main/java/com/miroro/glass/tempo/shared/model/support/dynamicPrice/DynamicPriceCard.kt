package com.miroro.glass.tempo.shared.model.support.dynamicPrice

import com.squareup.moshi.JsonClass

/**
 * The dynamic pricing card of a banner. PriceCardView hides every part of the card whatever it
 * holds, so no field of it is read.
 */
@JsonClass(generateAdapter = true)
class DynamicPriceCard
