package com.miroro.glass.tempo.shared.component.surveynudge.network

import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.squareup.moshi.JsonClass

/**
 * A button of the survey nudge, with the alert that it shows.
 */
@JsonClass(generateAdapter = true)
data class SurveyNudgeCta(
    val buttonLabel: String? = null,
    val alertType: String? = null,
    val alertContent: String? = null,
    val alertAction: CallToAction? = null,
)
