package colorutils

import android.graphics.Color
import design.foundation.utils.color.ThemedColor
import glass.platform.tempo.components.support.ThemeableColor

/**
 * Parses a color sent by the server: "#RRGGBB", "#AARRGGBB" or a color name, or a packed ARGB int
 * written in decimal (as a view's current text color reads back). Null, blank or unparsable text
 * gives null.
 */
fun String?.parseColorOrNull(): Int? {
    if (this.isNullOrBlank()) return null
    return trim().toIntOrNull() ?: try {
        Color.parseColor(trim())
    } catch (e: IllegalArgumentException) {
        null
    }
}

/** A color that is [color] when it parses and falls back to the themed [defaultColor] otherwise. */
fun themeableColorOf(color: String?, defaultColor: ThemedColor): ThemeableColor =
    ThemeableColor(color.parseColorOrNull(), defaultColor)
