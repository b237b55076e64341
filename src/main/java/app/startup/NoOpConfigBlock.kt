/*
 * Configuration block that does nothing, used by FeatureRegistry's no-argument constructor.
 */
package app.startup

internal class NoOpConfigBlock() : (@JvmSuppressWildcards FeatureRegistry) -> Unit {
    override fun invoke(p1: FeatureRegistry) {}

    companion object {
        val instance = NoOpConfigBlock()
    }
}
