package colors

import android.content.Context
import androidx.annotation.ColorInt
import design.foundation.utils.color.ThemedColor

/** The colour that this context's theme gives [color]: the Kotlin form of ThemeColors.resolveColor. */
@ColorInt
fun Context.resolveColor(color: ThemedColor): Int = color.resolveColor(this)
