/*
 * Accepts a dimension resource only when its rounded pixel size equals exactPx, for example 48
 * against 48.
 */
package app.dimension

import android.content.res.Resources

internal class ExactDimensionPredicate(
    private val resources: Resources,
    private val exactPx: Int,
) : (Int) -> Boolean {
    override fun invoke(dimensionId: Int): Boolean {
        val dimensionPixelSize = resources.getDimensionPixelSize(dimensionId)
        return exactPx == dimensionPixelSize
    }
}
