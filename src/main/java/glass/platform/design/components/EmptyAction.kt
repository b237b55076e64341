/*
 * A shared no-argument action that does nothing and returns Unit.
 */
package glass.platform.design.components

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
