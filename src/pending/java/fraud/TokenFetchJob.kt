package fraud

import kotlinx.coroutines.CoroutineScope

class TokenFetchJob(private val owner: TmxProfiler) {
    /**
     * Copies the last profile time and session id from Endpoints; scope is unused.
     */
    suspend fun run(scope: CoroutineScope) {
        owner.lastProfileMillis = Endpoints.lastProfileMillis.get()
        owner.sessionId = Endpoints.sessionId.get()
    }
}
