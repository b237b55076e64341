/*
 * Wraps one Pill under the JSON key navPill for Moshi.
 */
package com.miroro.glass.tempo.shared.component.staticnavigationpills.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavPill(
    val navPill: Pill
)
