/*
 * Holds one question entry made of six optional strings, each defaulting to null.
 */
package com.miroro.glass.tempo.shared.component.sparkyGenAiQnA.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key questionId binds to _questionId through the Json annotation.
 */
@JsonClass(generateAdapter = true)
data class GenAiQuestion(
    val answer: String? = null,
    val question: String? = null, @param:Json(name = "questionId")
    val _questionId: String? = null,
    val requestId: String? = null,
    val source: String? = null,
    val athAsset: String? = null
)
