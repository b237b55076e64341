/*
 * Legal text plus a bottom-sheet title and description for a skinny banner, mapped by Moshi, with
 * every field optional and defaulting to null.
 */
package com.miroro.glass.tempo.shared.component.skinnybanner.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegalDisclosure(
    val regularText: String? = null,
    val shortenedText: String? = null,
    val textColor: String? = null,
    val legalBottomSheetTitle: String? = null,
    val legalBottomSheetDescription: String? = null,
)
