package theme

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * Reads values of theme attributes. An attribute the theme does not set reads as 0.
 */
object ThemeResources {

    /** Resource id the attribute points at, for example a drawable or a style. */
    @JvmStatic
    fun getResourceId(theme: Resources.Theme, @AttrRes attr: Int): Int {
        val value = TypedValue()
        return if (theme.resolveAttribute(attr, value, true)) value.resourceId else 0
    }

    /** Dimension attribute in whole pixels. */
    @JvmStatic
    fun getDimensionPixelSize(theme: Resources.Theme, @AttrRes attr: Int): Int {
        val array = theme.obtainStyledAttributes(intArrayOf(attr))
        try {
            return array.getDimensionPixelSize(0, 0)
        } finally {
            array.recycle()
        }
    }

    @ColorInt
    @JvmStatic
    fun resolveColor(theme: Resources.Theme, @AttrRes attr: Int): Int {
        val array = theme.obtainStyledAttributes(intArrayOf(attr))
        try {
            return array.getColor(0, 0)
        } finally {
            array.recycle()
        }
    }
}
