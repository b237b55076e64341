@file:JvmName("MiscUtils")

package app.text

import android.graphics.Rect
import android.view.View
import java.util.Locale

/**
 * Returns a string whose characters are already camel-cased (removes all punctuation).
 */
fun String.toCamelCase(): String {
    // Matches a lower-camel string
    if (LOWER_CAMEL_REGEX.matches(this)) return this
    // Remove all single quote characters before replacing the remaining punctuation marks
    return this
        .replace("'", "")
        .replace("’", "") // right single quotation mark
        .replace(PUNCTUATION_REGEX, " ")
        // Remove remaining control characters and punctuation marks
        .filter { it.isLetterOrDigit() || it.isWhitespace() }
        .split(" ")
        .run {
            // Multiple words: capitalize each, join, then lowercase the first char, e.g. "foo bar"
            // gives "fooBar".
            if (size > 1) {
                // Empty pieces from repeated spaces join as nothing, so "a  b" still gives "aB".
                joinToString("") { CapitalizeWords(it) }
                    .replaceFirstChar { it.lowercase(Locale.US) }
            } else if (isEmpty()) {
                ""
            } else {
                // A single word keeps its inner casing, only its first char is lowercased.
                single().replaceFirstChar { it.lowercase(Locale.US) }
            }
        }
}

/**
 * Checks whether the point at (width*scale, height*scale) from the view's screen origin lies in
 * its visible rect; scale 0.5 tests the centre.
 */
fun isPointVisibleOnScreen(view: View, rect: Rect, location: IntArray, scale: Double): Boolean {
    // False when no part of the view is visible, and rect is then not used.
    if (view.getGlobalVisibleRect(rect)) {
        // rect and location are caller-supplied buffers, overwritten here.
        view.getLocationOnScreen(location)
        return rect.contains(location[0] + (view.width * scale).toInt(), location[1] + (view.height * scale).toInt())
    }
    return false
}

/**
 * Deep-merges two Maps<String, Any>
 *
 * @param base The map whose entries are copied into the merged result.
 * @param overrides The map that should override any same-key entries in the `base`.
 */
fun deepMerge(
    base: Map<String, Any?>,
    overrides: Map<String, Any?>
): Map<String, Any?> {
    // base itself is left unchanged; results go into a copy.
    val result = base.toMutableMap()
    overrides.keys.forEach { key ->
        if (overrides[key] is Map<*, *> && base[key] is Map<*, *>) {
            // skip any athenaPayload key editing
            if (key != "athenaPayload") {
                // Nested maps merge recursively; under "athenaPayload" the base value is kept and
                // the override ignored.
                result[key] = deepMerge(result[key] as Map<String, Any?>, overrides[key] as Map<String, Any?>)
            }
        } else if (overrides[key] is Collection<*> && base[key] is Collection<*>) {
            // Collections are concatenated, base entries first, not replaced.
            result[key] = (result[key] as Collection<Any?>) + (overrides[key] as Collection<Any?>)
        } else {
            // Anything else, including null or mismatched types, takes the override value.
            result[key] = overrides[key]
        }
    }
    return result
}

/** Matches only lower-camel cased (a) strings or (b) 1-letter length strings. */
internal val LOWER_CAMEL_REGEX = "^[a-z][a-zA-Z_0-9]*\$".toRegex()

/** Matches any ASCII punctuation character. */
internal val PUNCTUATION_REGEX = "\\p{Punct}".toRegex()
