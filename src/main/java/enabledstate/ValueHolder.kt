package enabledstate

/**
 * Holds a value through its provider: each read asks the provider again, so a holder always
 * gives the current value rather than a snapshot.
 */
class ValueHolder<T>(private val provider: () -> T) {
    val value: T
        get() = provider()
}
