/*
 * Decides when the device needs a new fraud profiling session and runs the profiling SDK for it. A
 * refresh or identity update takes a mutex, waits for the stored session to be restored, and then
 * checks whether the session is missing, expired or forced to renew. If it is, a new random id is
 * stored at once, and profiling with retries is launched in a separate coroutine. The outcome is
 * stored back into the same in-memory and persisted fields. Success, failure and id mismatches are
 * logged when the config allows it.
 */
package fraud

import android.content.Context
import com.tortazo.dalsalio.TMXProfiling
import com.tortazo.dalsalio.TMXProfilingHandle
import com.tortazo.dalsalio.TMXProfilingOptions
import com.tortazo.dalsalio.TMXStatusCode
import apollo.network.CoroutineCatching.runCatchingSuspend
import app.coroutine2.ScopeProvider
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import fraudapi.FraudApi
import identity.IdentityStateCollector
import fraud.config.FraudConfig
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.Job
import logging.Logger3
import app.module3.ApiRegistry
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.SupervisorJob

/**
 * Keeps one DalsaLio session id and the time it was last profiled. Both are persisted so a
 * fresh process can reuse an unexpired session.
 */
internal class TmxProfiler(internal val context: Context) : FraudApi, IdentityStateCollector {
    private val mutex = Mutex(false)
    private val scope = ApiRegistry.requireApi(ScopeProvider::class.java).scope
    /**
     * This is a child of the scope's Job, so one failed profiling coroutine does not cancel the
     * scope or its other children, while cancelling the scope still cancels them.
     */
    internal val exceptionHandler = SupervisorJob(scope.coroutineContext[Job.Key])
    internal val profiling = TMXProfiling.getInstance()

    internal var sessionId: String? = null
    /**
     * A value of 0 makes any TTL check treat the session as expired, because the current time
     * minus 0 is far larger than any TTL.
     */
    internal var lastProfileMillis: Long

    // set once the profiling SDK has been initialised
    internal var refreshing = false

    init {
        lastProfileMillis = 0L
    }

    // restores the stored session id and profile time
    internal val initJob = scope.launch {
        // Runs asynchronously; a refresh waits for it (runProfile), so the restored id can't
        // overwrite a session that the refresh starts.
        sessionId = FraudSessionKeys.sessionIdKey.get() as String?
        lastProfileMillis = FraudSessionKeys.sessionTimestampKey.get() as Long? ?: 0L
    }

    /**
     * Both runCatchingSuspend calls use this as their error callback, so any profiling error ends
     * up here.
     */
    internal fun logProfileError(e: Throwable) {
        ApiRegistry.requireService(LogSink::class.java).logError(
            DiagnosticMetaData(EventSource.PLATFORM, "FraudApiImpl"),
            "profileError",
            "Error Profiling TMX",
            e
        )
    }

    /**
     * The config flag is read on every call, so changing it takes effect on the next event.
     */
    private fun logFraudEvent(
        eventType: String,
        message: String,
        eventData: Map<String, Any?>,
    ) {
        if (ApiRegistry.requireApi(FraudConfig::class.java).isFraudSuccessLoggingEnabled()) {
            ApiRegistry.requireService(LogSink::class.java).logEvent(
                eventType,
                DiagnosticMetaData(EventSource.PLATFORM, "FraudApiImpl", eventData),
                message,
            )
        }
    }

    /**
     * The mutex serialises only the session decision; the profiling it may launch keeps running
     * after the lock is released.
     */
    override suspend fun refreshProfile(forceRefreshProfile: Boolean) {
        mutex.withLock {
            runProfile(forceRefreshProfile)
        }
    }

    /** Sign-in and startup ask under this name for the device to be profiled again. */
    override suspend fun updateState(changed: Boolean) = refreshProfile(changed)

    /**
     * The in-memory fields change at once, but persisting runs later and reads the fields when it
     * runs. On failure the null id still gets a fresh timestamp, and the null alone forces a new
     * session next time.
     */
    private fun storeSessionId(sessionId: String?) {
        this.sessionId = sessionId
        lastProfileMillis = System.currentTimeMillis()
        scope.launch {
            FraudSessionKeys.sessionIdKey.set(this@TmxProfiler.sessionId)
            FraudSessionKeys.sessionTimestampKey.set(lastProfileMillis)
        }

    }

    /**
     * Suspends until the continuation handed to ProfilingResultNotifier is resumed; a synchronous
     * throw from profile() resumes it with that failure instead.
     */
    private suspend fun profileOnce(options: TMXProfilingOptions) = suspendCoroutine<TMXProfilingHandle.Result> { cont ->
        try {
            profiling.profile(options, ProfilingResultNotifier(cont))
        } catch (t: Throwable) {
            cont.resumeWith(Result.failure(t))
        }
    }

    private suspend fun runProfile(forceRefreshProfile: Boolean) {
        initJob.join()
        // Example: a TTL of 30 minutes is 1,800,000 ms, so a session last profiled exactly
        // 1,800,000 ms ago is replaced.
        val refreshSession: suspend () -> Unit = {
            if (forceRefreshProfile ||
                sessionId == null ||
                System.currentTimeMillis() - lastProfileMillis >= TimeUnit.MINUTES.toMillis(
                    ApiRegistry.requireApi(FraudConfig::class.java).getFraudSessionTtlMin()
                )
            ) {
                // Storing the new id and timestamp before profiling starts means a later refresh
                // inside the TTL finds a fresh session and launches no second profile.
                sessionId = UUID.randomUUID().toString()
                storeSessionId(sessionId)
                // profiling runs in a separate coroutine, once the SDK is set up and while no earlier
                // profile is still running
                ProfilingSetupJob(this@TmxProfiler) {
                    scope.launch(exceptionHandler) {
                        runCatchingSuspend(::profileWithRetries, ::logProfileError)
                    }
                }()
            }
        }
        // Errors thrown while deciding, such as a failing config lookup, are logged and not
        // rethrown, and the debug line below still runs.
        runCatchingSuspend({ refreshSession() }, { logProfileError(it) })
        Logger3.d("FraudApiImpl", "TMX sessionId: $sessionId, forceRefreshProfile: $forceRefreshProfile")

    }

    // Profiles the session, retrying up to the configured number of attempts
    private suspend fun profileWithRetries() {
        val options = TMXProfilingOptions().apply {
            // The options capture the id once, so every retry sends the same session id even if
            // the field changes meanwhile.
            setSessionID(sessionId)
        }

        // initial call
        var result = profileOnce(options)
        Logger3.d("FraudApiImpl", "TMX Status After Initial Request - ${result.status}: ${result.status.desc}, sessionId: ${result.sessionID}")

        // retry count
        var count = 1
        val retryCount = ApiRegistry.requireApi(FraudConfig::class.java).getFraudRetryCount()

        //Continue retrying until we success or we exhaust number of desired retries
        while (result.status != TMXStatusCode.TMX_OK && count < retryCount) {
            result = profileOnce(options)
            ++count
            Logger3.d("FraudApiImpl", "Retried Profile - ${result.status}: ${result.status.desc}, sessionId: ${result.sessionID}")
        }

        if (result.status == TMXStatusCode.TMX_OK) {
            // This must run before storeSessionId, because it compares against the id still held
            // in the field.
            checkAndLogSessionIdMismatch(result.sessionID)
            storeSessionId(result.sessionID)

            logFraudEvent(
                "fraudProfileSuccess", "TMX Profile Success", mapOf(
                    "status" to result.status.toString(),
                    "desc" to result.status.desc,
                    "sessionId" to result.sessionID,
                    "retryCount" to count,
                )
            )

        } else {

            storeSessionId(null)

            // This event reports the configured limit, while the success event reports the
            // attempts actually used.
            logFraudEvent(
                "fraudProfileFailure", "Error Profiling TMX", mapOf(
                    "status" to result.status.toString(),
                    "desc" to result.status.desc,
                    "sessionId" to result.sessionID,
                    "retryCount" to retryCount,
                )
            )
        }
    }

    private fun checkAndLogSessionIdMismatch(returnedSessionId: String?) {
        val lastStoredTMXSessionId = sessionId
        Logger3.d("FraudApiImpl", "checkAndLogSessionIdMismatch: $returnedSessionId & $lastStoredTMXSessionId")
        // A null on either side is not counted as a mismatch.
        if (returnedSessionId != null && lastStoredTMXSessionId != null && returnedSessionId != lastStoredTMXSessionId) {
            logFraudEvent(
                "fraudProfileMismatch", "DalsaLio SessionID mismatch", mapOf(
                    "sessionId" to returnedSessionId,
                    "lastStoredTMXSessionId" to lastStoredTMXSessionId,
                )
            )
        }

    }
}
