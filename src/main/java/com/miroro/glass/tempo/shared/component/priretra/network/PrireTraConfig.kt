/*
 * Models a services-card module: a heading, links, a styled button, card colors and service cards
 * read from the servicesCards key, plus a filtered view of the usable cards.
 */
package com.miroro.glass.tempo.shared.component.priretra.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.model.support.CallToAction

@JsonClass(generateAdapter = true)
data class PrireTraConfig (
    val heading: String? = null,
    val secondaryLink: CallToAction? = null,
    val viewAllLink: CallToAction? = null,
    val ctaButton: Button? = null,
    val cardBackgroundColor: String? = null,
    val cardNameTextColor: String? = null,
    @Json(name = "servicesCards") val services: List<Service>? = null,
    val isStoreModeModule: String? = null
) : BaseModel(0) {
    // Only services with a name, a click-through target and an image source
    val validServices: List<Service> by lazy {
        // Computed once on first access; a missing services list yields an empty list, and blank
        // strings fail the check just as nulls do.
        services?.filter {
            !it.cardName.isNullOrBlank() && !it.cardImage?.clickThrough?.value.isNullOrBlank() && !it.cardImage?.src.isNullOrBlank()
        } ?: emptyList()
    }
}
