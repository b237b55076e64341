/*
 * Ignores the boolean it receives and serves as the shared default callback through INSTANCE.
 */
package app.dimension

internal class NoOpBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(arg: Boolean) {
    }
    companion object {
        val INSTANCE = NoOpBooleanConsumer()
    }
}
