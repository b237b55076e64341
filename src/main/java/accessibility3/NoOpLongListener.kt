package accessibility3

/**
 * Listener for a Long that ignores it.
 */
object NoOpLongListener : (Long) -> Unit {
    override fun invoke(p1: Long) = Unit
}
