/*
 * Returns the same DimensionSize it was built with on every call.
 */
package app.dimension

internal class ConstantProvider(
    private val size: DimensionSize,
) : () -> DimensionSize {
    override fun invoke(): DimensionSize = size
}
