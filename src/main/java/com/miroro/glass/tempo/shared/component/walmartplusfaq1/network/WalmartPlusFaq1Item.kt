/*
 * Holds one question-and-answer pair plus an optional divider colour; every field defaults to
 * null.
 */
package com.miroro.glass.tempo.shared.component.walmartplusfaq1.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WalmartPlusFaq1Item(
    val question: WalmartPlusFaq1Text? = null,
    val answer: WalmartPlusFaq1Text? = null,
    val dividerLineColor: String? = null
)
