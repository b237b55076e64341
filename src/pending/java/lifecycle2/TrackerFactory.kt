package lifecycle2

/**
 * Factory registered for CounterSource; each invocation builds a new CartBadgeStateProvider.
 */
object TrackerFactory : Function0<Any> {
    override fun invoke(): Any {
        return CartBadgeStateProvider()
    }
}
