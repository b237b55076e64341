package observable

import delegate.Resettable

/**
 * A value that [factory] makes on first read, unless one is given, and that is kept until
 * [reset]; the next read then makes a new one.
 */
class ObservableValue<T>(initial: T?, private val factory: () -> T) : Resettable {
    private var current: T? = initial

    val value: T
        @Synchronized get() = current ?: factory().also { current = it }

    @Synchronized
    override fun reset() {
        current = null
    }
}
