/*
 * Describes one styled text value from JSON. Font weight and size are kept as raw strings and each
 * is mapped lazily to an enum constant by case-insensitive name, with a fixed fallback.
 */
package com.miroro.glass.tempo.shared.component.notepad.network

import font.AdjustableCardFontWeight
import font.FontSize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotepadText(
    val text: String? = null,
    val textColor: String? = null,
    @Json(name = "textFontWeight") val _textFontWeight: String? = null,
    @Json(name = "textFontSize") val _textFontSize: String? = null,
) {
    /**
     * "small" or "SMALL" both match FontSize.Small. A null value, or one matching no constant
     * name, also falls back to Small.
     */
    val fontSizeEnum by lazy {
        FontSize.values()
            .firstOrNull {
                    it.name.equals(_textFontSize, ignoreCase = true)
            }
            ?: FontSize.Small
    }
    /**
     * Uses the same lookup for weight, falling back to Regular when _textFontWeight is null or
     * matches no constant name.
     */
    val fontWeightEnum by lazy {
        AdjustableCardFontWeight.values()
            .firstOrNull {
                    it.name.equals(_textFontWeight, ignoreCase = true)
            }
            ?: AdjustableCardFontWeight.Regular
    }
}
