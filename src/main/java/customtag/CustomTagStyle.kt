/*
 * Holds a custom tag's look: an optional background drawable and tint attribute, a required text
 * color, and a text style defaulting to R.style.D_app.
 */
package customtag

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

data class CustomTagStyle(@DrawableRes val backgroundShape: Int? = null,
                          @AttrRes val backgroundTint: Int? = null,
                          @ColorInt val textColor: Int, @StyleRes
                          val textStyle: Int = R.style.D_app)
