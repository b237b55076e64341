/*
 * A stateless no-argument function whose invocation does nothing; awaitTask calls it on
 * cancellation.
 */
package app.inappupdate

object EmptyUnitCallback : () -> Unit {
    override fun invoke() {}
}
