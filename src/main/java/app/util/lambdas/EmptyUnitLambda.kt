/*
 * A shared function object with no arguments that does nothing when called, usable as a default
 * callback.
 */
package app.util.lambdas

object EmptyUnitLambda : () -> Unit {
    override fun invoke() {

    }
}
