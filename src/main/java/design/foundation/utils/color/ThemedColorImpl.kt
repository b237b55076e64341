package design.foundation.utils.color

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import kotlinx.parcelize.Parcelize
import androidx.core.content.ContextCompat

/**
 * Default implementation of [ThemedColor] to support theme based color resources
 */
@Parcelize
data class ThemedColorImpl(
    /**
     * Theme attribute resource identifier
     */
    @AttrRes val attr: Int,

    /**
     * Default Android resource identifier if style attribute does not resolve correctly
     */
    @ColorRes val defaultRes: Int
) : ThemedColor {

    /**
     * Returns the resource that the theme attribute points to, or defaultRes if there is none.
     */
    override fun getTitleResId(context: Context): Int {
        val value = TypedValue()
        // resolveRefs is true, so references are followed; a literal color leaves resourceId at 0.
        val resourceId = if (context.theme.resolveAttribute(attr, value, true)) {
            value.resourceId
        } else 0
        // A resourceId of 0 means no usable resource, so defaultRes is returned instead.
        return if (resourceId != 0) resourceId else defaultRes
    }

    @ColorInt
    override fun resolveColor(context: Context) =
        ContextCompat.getColor(context, defaultRes).let { colorInt ->
            val styledAttributes = context.obtainStyledAttributes(intArrayOf(attr))
            // The default color is resolved first so it can serve as the fallback when the theme
            // lacks the attribute.
            val color = styledAttributes.getColor(0, colorInt)
            // The typed array must be recycled after reading, and before the color is returned.
            styledAttributes.recycle()
            color
        }

    /** The resolved color as a drawable, for places that show an asset as a drawable. */
    override fun getIconDrawable(context: Context): Drawable = ColorDrawable(resolveColor(context))
}
