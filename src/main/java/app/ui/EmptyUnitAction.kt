/*
 * A no-argument function whose invoke does nothing and returns Unit.
 */
package app.ui

class EmptyUnitAction : () -> Unit {
    override fun invoke(): Unit {
    }
}
