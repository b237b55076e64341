/*
 * Three optional strings, each defaulting to null, for a legal disclosure's text and its bottom
 * sheet title and description.
 */
package com.miroro.glass.tempo.shared.component.briravo.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BriraVoLegalDisclosureConfig(
    val text: String? = null,
    val legalBottomSheetTitle: String? = null,
    val legalBottomSheetDescription: String? = null,
)
