/*
 * Holds the FAQ section: an error object and a raw question list that may contain null entries.
 */
package com.miroro.glass.tempo.shared.component.sparkyGenAiQnA.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenAiFrequentlyAskedQuestions(
    val error: GenAiQnAError? = null,
    @Json(name = "questions") val _questions: List<GenAiQuestion>? = null
) {
    /**
     * Evaluated once. It drops null entries, and a missing list gives an empty list.
     */
    val questionList: List<GenAiQuestion>
    by lazy { _questions?.filterNotNull() ?: emptyList() }

}
