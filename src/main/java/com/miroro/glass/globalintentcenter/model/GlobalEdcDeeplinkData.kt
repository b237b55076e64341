/*
 * Deeplink payload with string type, intent and source, plus an expand flag.
 */
package com.miroro.glass.globalintentcenter.model

import androidx.annotation.Keep

@Keep
data class GlobalEdcDeeplinkData(
    val type: String,
    val intent: String,
    val source: String,
    val expand: Boolean
)
