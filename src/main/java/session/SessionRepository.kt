package session

/**
 * The analytics session's stored times (AnalyticsSessionRepo): when it started, when it was last
 * used, and whether it is still valid or has expired.
 */
interface SessionRepository {
    /** Starts a new session and returns its start time in epoch milliseconds. */
    suspend fun startSession(): Long

    suspend fun isSessionExpired(): Boolean

    /** The current session's start time, or null when none was stored. */
    suspend fun getInitialStartTime(): Long?

    /** Marks the session as used now. */
    suspend fun extendSession()

    suspend fun isSessionValid(): Boolean
}
