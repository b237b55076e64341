/*
 * Does nothing when invoked and returns Unit.
 */
package app.talbemex

internal object UnitProvider : Function0<Unit> {
    override fun invoke() {}
}
