/*
 * Holds one reward offer decoded from JSON, with every property optional and null by default. The
 * JSON keys rewardAmt and state go into rewardAmount and _state.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.RewardState as OrderStatus

@JsonClass(generateAdapter = true)
data class Rewards(
        val cbOffer: String? = null,
        val description: String? = null,
        val eligible: Boolean? = null,
        val expiry: String? = null,
        val minQuantity: Int? = null,
        val promotionId: String? = null,
        @Json(name = "rewardAmt")
        val rewardAmount: Double? = null,
        val selectionToken: String? = null,
        @Json(name = "state")
        val _state: String? = null,
        val term: String? = null,
) {
    /**
     * Computed once, on first access, by comparing _state case-insensitively with each OrderStatus
     * name. A null or unmatched _state gives UNKNOWN.
     */
    val stateEnum by lazy {
        OrderStatus.values().find { it.name.equals(_state, ignoreCase = true) } ?: OrderStatus.UNKNOWN
    }
}
