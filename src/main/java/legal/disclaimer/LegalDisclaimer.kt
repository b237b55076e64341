/*
 * Immutable legal disclaimer content; each text defaults to an empty string and the color defaults
 * to black.
 */
package legal.disclaimer

import android.graphics.Color

data class LegalDisclaimer(
    val legalTitle: String = "",
    val legalTitleShortened: String = "",
    val legalText: String = "",
    val textColor: Int = Color.BLACK,
    val legalCtaText: String = ""
)
