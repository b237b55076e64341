/*
 * Optional text and its color, both null when absent.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextDetails(val text: String? = null, val textColor: String? = null)
