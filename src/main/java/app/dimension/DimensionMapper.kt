/*
 * Maps a dimension resource id to its unrounded float value from Resources.getDimension.
 */
package app.dimension

import android.content.res.Resources

internal class DimensionMapper(
    private val resources: Resources,
) : (Int) -> Float {
    override fun invoke(dimensionId: Int): Float {
        return resources.getDimension(dimensionId)
    }
}
