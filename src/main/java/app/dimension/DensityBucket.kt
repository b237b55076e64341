package app.dimension

/**
 * A screen density range (lower bound in [DimensionOverride.size], open upper bound in
 * [DimensionOverride.limit], null for no upper bound) and the factor by which dp sizes are scaled
 * when requesting images for screens in that range.
 */
internal class DensityBucket(
    val range: DimensionOverride,
    val scale: Float,
) {
    companion object {
        /** Ordered, contiguous buckets covering every density from 0 upwards. */
        val buckets: List<DensityBucket> =
            listOf(
                DensityBucket(DimensionOverride(0f, 1.5f), 1f),
                DensityBucket(DimensionOverride(1.5f, 2f), 1.5f),
                DensityBucket(DimensionOverride(2f, 3f), 2f),
                DensityBucket(DimensionOverride(3f, null), 3f),
            )
    }
}
