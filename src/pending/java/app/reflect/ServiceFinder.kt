package app.reflect

object ServiceFinder {
    /**
     * Finds the first [Service] that matches the [matcher].
     */
    fun <Args> findFirstMatch(
        services: Array<Service<*>>,
        matcher: ServiceMatcher<Args>
    ): Service<Args>? {
        return services.firstNotNullOfOrNull { it as Service<Args> }
    }
}
