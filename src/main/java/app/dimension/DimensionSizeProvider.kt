/*
 * Produces a square DimensionSize from the first entry in the 1D resource list whose rounded pixel
 * size is at least px, using that entry's float dimension for both width and height. The predicate
 * and mapper are paired and then unpacked, and a MessagesActionHandler built from the mapper is
 * the fallback.
 */
package app.dimension

import android.content.res.Resources
import seller.messagecenter.listeners.MessagesActionHandler

internal class DimensionSizeProvider(
    private val resources: Resources,
    private val px: Int,
) : () -> DimensionSize {
    override fun invoke(): DimensionSize =
        with(
            MaxDimensionPredicate(resources, px) to
                DimensionMapper(resources),
        ) {
            val predicate = component1()
            val valueFn = component2()
            val throwFn = MessagesActionHandler(valueFn, 2)
            // If no entry is large enough, findFirstMatchingResource hands the last id in the list
            // to throwFn.
            resources
                .findFirstMatchingResource(
                    predicate,
                    valueFn,
                    throwFn,
                ).let { px ->
                    // throwFn is untyped, so the result comes back as Any? and holds a Float.
                    DimensionSize(
                        px as Float,
                        px,
                    )
                }
        }
}
