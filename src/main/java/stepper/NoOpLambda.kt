/*
 * Shared do-nothing callback for places needing a no-argument function.
 */
package stepper

internal object NoOpLambda : () -> Unit {
    override fun invoke() {
    }
}
