/*
 * A stateless no-op function, called by awaitUpdateInfo when its coroutine is cancelled.
 */
package app.inappupdate

object EmptyUnitLambda : () -> Unit {
    override fun invoke() {}
}
