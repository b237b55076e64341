/*
 * Tests whether a width and height resource pair both resolve, as rounded pixel sizes, exactly to
 * widthPx and heightPx; for example, 96 and 54 match only a pair resolving to 96 and 54.
 */
package app.dimension

import android.content.res.Resources

internal class DimensionPairMatcher(
    private val resources: Resources,
    private val widthPx: Int,
    private val heightPx: Int,
) : (Int, Int) -> Boolean {
    override fun invoke(
        widthResId: Int,
        heightResId: Int,
    ): Boolean {
        val dimensionPixelSize0 = resources.getDimensionPixelSize(widthResId)
        if (widthPx == dimensionPixelSize0) {
            // The height is looked up only after the width matches.
            val dimensionPixelSize1 = resources.getDimensionPixelSize(heightResId)
            if (heightPx == dimensionPixelSize1) {
                return true
            }
        }
        return false
    }
}
