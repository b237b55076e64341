/*
 * Holds a heading and the raw card list from the "educationalList" key, and exposes validCards,
 * which keeps only the cards that are usable for display.
 */
package com.miroro.glass.tempo.shared.component.educationallist.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel

@JsonClass(generateAdapter = true)
data class EducationalListConfig(
    val heading: String? = null,
    @Json(name="educationalList") val _educationalList: List<EducationalCard>? = null
) : BaseModel() {

    /**
     * Computed once, on first access. Null cards are dropped, as are cards with a null or blank
     * title, a null image or a blank image src; a missing list yields an empty list.
     */
    val validCards: List<EducationalCard> by lazy {
        _educationalList?.filterNotNull()?.mapNotNull { card ->
            val title = card.cardTitle
            val image = card.cardImage

            if (!title.isNullOrBlank() && !image?.src.isNullOrBlank()) {
                card
            } else {
                null
            }
        } ?: emptyList()
    }
}
