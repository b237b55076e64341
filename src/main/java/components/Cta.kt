/*
 * Call-to-action title and target URI, with an optional accessibility description and focus
 * settings.
 */
package components

data class Cta(
    val title: String,
    val uri: String,
    val contentDescription: String? = null,
    val setAccessibilityFocus: Boolean? = null,
    val accessibilityFocusDelay: Long? = null
)
