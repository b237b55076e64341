/*
 * A singleton zero-argument function whose invocation does nothing and returns Unit.
 */
package app.navigation2

object NoOpAction : () -> Unit {
    override operator fun invoke() {
        // no-op
    }
}
