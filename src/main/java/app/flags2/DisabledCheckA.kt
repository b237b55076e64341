/*
 * Singleton no-argument predicate that returns false on every invocation, consulting nothing.
 */
package app.flags2

internal object DisabledCheckA : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
