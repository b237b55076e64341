/*
 * Singleton predicate that answers false on every call, reading no flags or configuration.
 */
package app.flags2

/**
 * Default checker implementation.
 */
internal object DisabledCheckB : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
