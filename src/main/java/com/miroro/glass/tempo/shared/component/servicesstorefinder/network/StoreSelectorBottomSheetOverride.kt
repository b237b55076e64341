/*
 * Holds optional heading and subheading text that override a store selector bottom sheet.
 */
package com.miroro.glass.tempo.shared.component.servicesstorefinder.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreSelectorBottomSheetOverride(
    val heading: String? = null,
    val subheading: String? = null
)
