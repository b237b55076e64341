package app.styledtext

import android.content.Context
import android.text.style.TextAppearanceSpan
import androidx.annotation.AttrRes
import viewutil.getThemeAttrValue

/**
 * Looks up the theme attribute to get a style resource, then builds the appearance span from it.
 * The attribute must resolve to a text appearance style.
 */
class DefaultTextAppearanceSpanLambda(
    @AttrRes private val fontAppearanceRes: Int = 2130971930
) : (Context) -> TextAppearanceSpan {
    override fun invoke(context: Context): TextAppearanceSpan {
        return TextAppearanceSpan(
            context,
            context.getThemeAttrValue(fontAppearanceRes)
        )
    }
}
