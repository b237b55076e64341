/*
 * Another singleton no-argument callback that does nothing when invoked.
 */
package stepper

internal object NoOpSecondLambda : () -> Unit {
    override fun invoke() {
    }
}
