package accessibility3

/**
 * Listener for a Boolean and a Long that ignores both.
 */
object NoOpBooleanLongListener : (Boolean, Long) -> Unit {
    override fun invoke(p1: Boolean, p2: Long) = Unit
}
