package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

/**
 * Badge of a product that was bought before: when it was last bought, how many were bought and
 * the criteria that raised it.
 */
@JsonClass(generateAdapter = true)
class PreviouslyPurchasedBadge(
    id: String,
    key: String,
    text: String? = null,
    rank: Int? = null,
    type: String? = null,
    val lastBoughtOn: String? = null,
    val numBought: Int? = null,
    val criteria: List<Criterion>? = null,
) : BadgeInterface(id, key, text, type, rank)
