/*
 * Resolves a drawable, and the resource id behind it, from a theme attribute, falling back to a
 * fixed drawable resource when the theme supplies none. Each method reads the attribute on its own
 * and needs only a Context, so they can be called in any order.
 */
package design.foundation.utils.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import app.context.DrawableSource
import androidx.core.content.ContextCompat
import kotlinx.parcelize.Parcelize

/**
 * Default implementation of [DrawableSource] to support theme based drawable resources
 */
@Parcelize
data class ThemedDrawableImpl(
    /**
     * Theme attribute resource identifier
     */
    @AttrRes val attr: Int,

    /**
     * Default Android resource identifier if style attribute does not resolve correctly
     */
    @DrawableRes val defaultRes: Int
) : DrawableSource, Parcelable {

    override fun getTitleResId(context: Context): Int {
        val value = TypedValue()
        // With resolveRefs set to true, references are followed, so resourceId names the final
        // resource, while a failed lookup yields 0.
        val resourceId = if (context.theme.resolveAttribute(attr, value, true)) {
            value.resourceId
        } else 0
        // A resource id of 0 marks a missing theme value and selects defaultRes instead.
        return if (resourceId != 0) resourceId else defaultRes
    }

    override fun getIconDrawable(context: Context): Drawable {
        val styledAttributes = context.obtainStyledAttributes(intArrayOf(attr))
        // Any exception while reading the attribute becomes null, which leads to the default
        // drawable below.
        val drawable = try {
            styledAttributes.getDrawable(0)
        } catch (e: Exception) {
            null
        }
        // Recycling happens before the fallback, so the typed array is released on both paths.
        styledAttributes.recycle()
        // The non-null assertion throws if defaultRes also gives no drawable.
        return drawable ?: ContextCompat.getDrawable(context, defaultRes)!!
    }
}
