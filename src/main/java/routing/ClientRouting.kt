package routing

/**
 * Sends some client names to the alternate client cache, apart from the default one.
 */
interface ClientRouting {
    fun useAlternateCache(clientName: String): Boolean
}
