/*
 * Produces a ForegroundColorSpan whose color comes from a theme color attribute, looked up in the
 * Context given to invoke, defaulting to a module attribute.
 */
package app.styledtext

import android.content.Context
import android.text.style.ForegroundColorSpan
import androidx.annotation.AttrRes
import com.miroro.android.seller.R
import viewutil.getThemeColor

class ForegroundColorSpanLambda(@AttrRes private val colorRes: Int = R.attr.foregroundColorSpanLambdaColorRes) :
    (Context) -> ForegroundColorSpan {
    override fun invoke(context: Context): ForegroundColorSpan {
        return ForegroundColorSpan(context.getThemeColor(colorRes))
    }
}
