package app.dalsalio.profiling

import okhttp3.Interceptor
import app.module3.ApiRegistry
import sessions.SessionSnapshot

/**
 * Matches interceptors of the same class as one of the session snapshot's two interceptors.
 */
internal object SecondClassMatchChecker: (Interceptor) -> Boolean {
    /**
     * Looks up the session snapshot on every call; when it is absent, both comparisons are against
     * null and nothing matches.
     */
    override fun invoke(interceptor: Interceptor): Boolean {
        return when {
            // Compares by exact class, so subclasses of the snapshot interceptors are kept.
            interceptor.javaClass == ApiRegistry.getApiOrNull(SessionSnapshot::class.java)?.firstState()?.javaClass -> true
            interceptor.javaClass == ApiRegistry.getApiOrNull(SessionSnapshot::class.java)?.secondState()?.javaClass -> true
            else -> false
        }
    }
}
