/*
 * Makes a TextAppearanceSpan from a fixed style resource, read through whichever Context each
 * invocation receives.
 */
package app.styledtext

import android.content.Context
import android.text.style.TextAppearanceSpan
import androidx.annotation.StyleRes

class TextAppearanceSpanLambda(@StyleRes private val appearanceRes: Int) :
    (Context) -> TextAppearanceSpan {
    override fun invoke(context: Context): TextAppearanceSpan {
        return TextAppearanceSpan(context, appearanceRes)
    }
}
