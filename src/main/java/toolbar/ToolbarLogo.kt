/*
 * Toolbar logo data: drawable, URL and content description, each nullable.
 */
package toolbar

import android.graphics.drawable.Drawable

data class ToolbarLogo(
    val logoDrawable: Drawable?,
    val logoUrl: String?,
    val contentDescription: String?
)
