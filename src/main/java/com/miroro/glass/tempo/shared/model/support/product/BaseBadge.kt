/*
 * Concrete badge that adds a query string and a style id. The style id is passed up as the base
 * class's flag style and mapped lazily to GenerateOtpViaEmailCollector by case-insensitive name,
 * with UNKNOWN when nothing matches.
 */
package com.miroro.glass.tempo.shared.model.support.product

import badges.GenerateOtpViaEmailCollector
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BaseBadge(
    id: String,
    key: String,
    text: String? = null,
    rank: Int? = null,
    type: String? = null,
    val query: String? = null,
    @Json(name = "styleId") val _styleId: String? = null,
    bundleId: String? = null
) : BadgeInterface(id, key, text, rank, type, bundleId, _styleId) {

    val styleIdEnum by lazy { GenerateOtpViaEmailCollector.values().find { it.name.equals(_styleId, ignoreCase = true) } ?: GenerateOtpViaEmailCollector.UNKNOWN }
}
