package spacing

import android.content.Context
import kotlin.math.roundToInt

/**
 * Turns a spacing step into pixels for the context's display density.
 */
object SpacingResolver {
    @JvmStatic
    fun resolve(context: Context, token: SpacingToken): Int =
        (token.dp * context.resources.displayMetrics.density).roundToInt()
}
