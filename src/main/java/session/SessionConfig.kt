package session

/**
 * The analytics session's id as it is stored (SessionIdProvider).
 */
interface SessionConfig {
    /** The stored session id, or null when none was created yet. */
    suspend fun getSessionId(): String?

    /** Creates, stores and returns a new session id. */
    suspend fun createSessionId(): String
}
