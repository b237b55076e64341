/*
 * Builds a DimensionSize from a width and a height dimension resource, both read with getDimension
 * so they stay unrounded floats.
 */
package app.dimension

import android.content.res.Resources

internal class DimensionSizeFactory(
    private val resources: Resources,
) : (Int, Int) -> DimensionSize {
    override fun invoke(
        widthResId: Int,
        heightResId: Int,
    ): DimensionSize =
        DimensionSize(
            resources.getDimension(widthResId),
            resources.getDimension(heightResId),
        )
}
