/*
 * Holds the item Q&A block's display strings and its frequently-asked-questions section. Flags and
 * counts stay raw strings as received, and one lazy Boolean is derived from the availability text.
 */
package com.miroro.glass.tempo.shared.component.sparkyGenAiQnA.network

import app.base.BaseHolder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenAIItemQAConfig(
    val type: String? = null,
    val athModule: String? = null,
    val headingText: String? = null,
    @Json(name = "maxQuestions") val _maxQuestions: String? = null,
    val backgroundColor: String? = null,
    val searchPlaceHolder: String? = null,
    @Json(name = "shouldCheckItemSummaryAvailability")
    val _shouldCheckItemSummaryAvailability: String? = null,

    val frequentlyAskedQuestions: GenAiFrequentlyAskedQuestions? = null
) : BaseHolder(0) {

    /**
     * Computed once on first read. It is true only when the text equals "true", ignoring case.
     * Null or other text such as "yes" gives false.
     */
    val shouldCheckAvailability : Boolean
    by lazy { _shouldCheckItemSummaryAvailability.toBoolean() }

}
