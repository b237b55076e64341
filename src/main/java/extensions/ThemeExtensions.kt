package extensions

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * The value of the theme attribute [attr]: a dimension in whole pixels for this theme's display,
 * any other type as its raw data; 0 when the theme does not define it.
 */
fun Resources.Theme.resolveAttrValue(@AttrRes attr: Int): Int {
    val value = TypedValue()
    if (!resolveAttribute(attr, value, true)) return 0
    return if (value.type == TypedValue.TYPE_DIMENSION) {
        TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
    } else {
        value.data
    }
}

/**
 * The resource that the theme attribute [attr] points to, such as a style for a text appearance;
 * 0 when the theme does not define it or gives a literal value.
 */
fun Resources.Theme.resolveAttrResourceId(@AttrRes attr: Int): Int {
    val value = TypedValue()
    return if (resolveAttribute(attr, value, true)) value.resourceId else 0
}
