/*
 * Returns a fresh random float from the shared RandomHolder generator on each call, so it works
 * wherever a () -> Float is expected.
 */
package app.perf

object RandomFloatSupplier : Function0<Float> {
    override fun invoke() = RandomHolder.random.nextFloat()
}
