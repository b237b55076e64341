/*
 * Accepts a dimension resource whose rounded pixel size is at least limitPx; with limitPx 100,
 * both 100 and 120 pass.
 */
package app.dimension

import android.content.res.Resources

internal class MaxDimensionPredicate(
    private val resources: Resources,
    private val limitPx: Int,
) : (Int) -> Boolean {
    override fun invoke(dimensionId: Int): Boolean {
        val dimensionPixelSize = resources.getDimensionPixelSize(dimensionId)
        return limitPx <= dimensionPixelSize
    }
}
