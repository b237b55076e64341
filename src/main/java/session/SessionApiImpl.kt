/*
 * Tracks an analytics session and exposes its id and a duration as state flows that change in
 * response to app lifecycle calls. Construction blocks the calling thread while a warm-start check
 * runs, which starts a new session only if the repository reports the current one expired. A
 * foreground call either starts a new session or extends the current one, and a background call
 * only extends it. Each repository step runs while holding one mutex, so lifecycle calls that
 * overlap run one at a time.
 */
package session

import app.analytics.events.AnalyticsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger3 as Logger
import kotlinx.coroutines.runBlocking

internal class SessionApiImpl(
    provider: AnalyticsSessionRepo,
    settings: SessionIdProvider
) : AnalyticsRepository {

    private val provider: AnalyticsSessionRepo = provider
    private val settings: SessionIdProvider = settings
    /**
     * Starts from the id the settings already hold and is replaced only when refreshSession
     * creates a new one.
     */
    private val sessionFlow = MutableStateFlow(settings.sessionId)
    /**
     * Stays null until the first refresh stores the value returned by startSession.
     */
    private val durationFlow = MutableStateFlow<Long?>(null)
    private val mutex = Mutex()

    /**
     * The init block runs after the property initializers above it, so the mutex and flows already
     * exist when the warm-start check uses them.
     */
    init {
        // Runs the initialization task when the instance is created.
        runBlocking { SessionInitJob().invoke() }
    }

    /**
     * Mutex is not reentrant, so a block passed here must not call runExclusive again or it would
     * suspend forever waiting for itself.
     */
    private suspend fun runExclusive(block: suspend AnalyticsSessionRepo.() -> Unit) {
        mutex.withLock {
            block(provider)
        }
    }

    override fun getSessionFlow(): StateFlow<String> {
        return sessionFlow.asStateFlow()
    }

    override fun getDurationFlow(): StateFlow<Long?> {
        return durationFlow.asStateFlow()
    }

    /**
     * Called only from tasks already running under the mutex. The id is emitted before the
     * duration is set, so a collector may briefly see the new id with the previous duration.
     */
    private suspend fun refreshSession() {
        val duration = provider.startSession()
        sessionFlow.emit(settings.createSessionId())
        durationFlow.value = duration
    }

    suspend fun onAppBackgrounded() {
        Logger.log(TAG, "SESSION/onAppBackgrounded() --> [Updating] " + this@SessionApiImpl)
        val task = OnAppBackgroundedTask()
        runExclusive { task.invoke(this) }
        Logger.log(TAG, "SESSION/onAppBackgrounded(): Existing session was extended")
        Logger.log(TAG, "SESSION/onAppBackgrounded() <-- [Done] " + this@SessionApiImpl)
    }

    suspend fun onAppForegrounded() {
        Logger.log(TAG, "SESSION/onAppForegrounded() --> [Updating] " + this@SessionApiImpl)
        val task = ForegroundTask()
        runExclusive { task.invoke(this) }
    }

    private inner class ForegroundTask {
        suspend operator fun invoke(receiver: AnalyticsSessionRepo) {
            // An expired session is replaced by a new one, and a live session is extended.
            if (receiver.isSessionExpired()) {
                refreshSession()
                Logger.log(
                    TAG,
                    "SESSION/onAppForegrounded(): No session or session had expired, a new session was created"
                )
            } else {
                receiver.extendSession()
                Logger.log(TAG, "SESSION/onAppForegrounded(): Existing session was extended")
            }
            Logger.log(TAG, "SESSION/onAppForegrounded() <-- [Done] " + this@SessionApiImpl)
            return
        }
    }

    private inner class WarmStartTask {
        suspend operator fun invoke(receiver: AnalyticsSessionRepo) {
            // Unlike the foreground path, a live session is left as it is here rather than
            // extended.
            if (receiver.isSessionExpired()) {
                refreshSession()
                Logger.log(
                    TAG,
                    "SESSION/onAppWarmStart(): No session or session had expired, a new session was created"
                )
            }
        }
    }

    private inner class SessionInitJob {
        suspend operator fun invoke() {
            val task = WarmStartTask()
            runExclusive { task.invoke(this)
            }
        }
    }

    /**
     * Extends the existing session when the app is backgrounded.
     */
    private inner class OnAppBackgroundedTask {
        suspend operator fun invoke(receiver: AnalyticsSessionRepo) {
            receiver.extendSession()
        }
    }

    private companion object {
        private const val TAG = "AnalyticsSessionApiImpl"
    }
}
