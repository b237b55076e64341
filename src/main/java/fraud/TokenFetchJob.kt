package fraud

import kotlinx.coroutines.CoroutineScope

internal class TokenFetchJob(private val owner: TmxProfiler) {
    /**
     * Copies the last profile time and session id from FraudSessionKeys; scope is unused.
     */
    suspend fun run(scope: CoroutineScope) {
        owner.lastProfileMillis = FraudSessionKeys.sessionTimestampKey.get() as Long
        owner.sessionId = FraudSessionKeys.sessionIdKey.get() as String?
    }
}
