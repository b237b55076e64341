package app.styledtext

import android.widget.TextView
import androidx.annotation.StringRes

/** The string [resId] from the registered string resources. */
fun getString(@StringRes resId: Int): String = StringsHelper.getString(resId)

/** The string that this resource id names, as [getString] gives it. */
fun @receiver:StringRes Int.string(): String = getString(this)

/** The string [resId] with each named placeholder replaced by its value in [args]. */
fun getFormatted(@StringRes resId: Int, vararg args: Pair<String, Any?>): String =
    StringsHelper.getFormatted(resId, *args)

/** The text that the view shows; a lazy text set here is resolved against the view's context. */
var TextView.resolvedText: CharSequence?
    get() = text
    set(value) = TextResolver.setResolvedText(this, value)
