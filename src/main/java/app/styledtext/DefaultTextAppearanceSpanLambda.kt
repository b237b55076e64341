/*
 * Builds a TextAppearanceSpan from the style value that getThemeAttrValue returns for a theme
 * attribute, looked up through the Context passed in.
 */
package app.styledtext

import android.content.Context
import android.text.style.TextAppearanceSpan
import androidx.annotation.AttrRes
import com.miroro.android.seller.R
import viewutil.getThemeAttrValue

class DefaultTextAppearanceSpanLambda(
    @AttrRes private val fontAppearanceRes: Int = R.attr.defaultTextAppearanceSpanLambdaFontAppearanceRes
) : (Context) -> TextAppearanceSpan {
    /**
     * The attribute is read on each call, so one instance follows whichever theme each Context
     * carries.
     */
    override fun invoke(context: Context): TextAppearanceSpan {
        return TextAppearanceSpan(
            context,
            context.getThemeAttrValue(fontAppearanceRes)
        )
    }
}
