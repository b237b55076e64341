/*
 * Holds the cards read from "triplePackCards". On construction it spreads them into an array and
 * passes a NonNullAssetsProvider built over that array to lazy.
 */
package com.miroro.glass.tempo.shared.component.triplepack.network

import app.asset.NonNullAssetsProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel

@JsonClass(generateAdapter = true)
data class TriplePackConfig(
    @Json(name = "triplePackCards") val cards: List<TriplePackCardWithAd>
) : BaseModel(0) {
    init {
        lazy(NonNullAssetsProvider(*cards.toTypedArray()))
    }
}
