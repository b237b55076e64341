/*
 * Holds the survey nudge payload, keeping the cta list and shouldShowClose string exactly as
 * received and exposing non-null views of them that are worked out once, on first access.
 */
package com.miroro.glass.tempo.shared.component.surveynudge.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.Image
import app.tempo.module.BaseModel
import parsers.ShouldShowCloseParser

@JsonClass(generateAdapter = true)
data class SurveyNudgeConfig(
    val header: String? = null,
    val body: String? = null,
    @Json(name = "cta") val _cta: List<SurveyNudgeCta>? = null,
    @Json(name = "shouldShowClose") val _shouldShowClose: String? = null,
    val spotIcon: Image? = null,
) : BaseModel(){
    /**
     * A missing or null cta in the JSON gives an empty list, so readers of this property need no
     * null check.
     */
    val cta: List<SurveyNudgeCta> by lazy { _cta ?: emptyList() }
    val shouldShowClose: Boolean by lazy { ShouldShowCloseParser.parse(_shouldShowClose) }
}
