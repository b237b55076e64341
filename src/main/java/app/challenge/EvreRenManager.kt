// Stand-in for the bot-defence SDK's manager (the vendor SDK can't be had; see README, Stand-ins).
// It runs no detection and talks to no service: events are kept as pending log lines until a flush
// hands them to reportLogEvent, which keeps them; refresh only counts the attempt, so no token is
// ever issued, and a challenge can't be solved (solve answers false, reported as CANCELLED).
package app.challenge

import android.app.Activity
import app.block.ChallengeSession
import app.challenge.steps.ConsentManager
import app.collector.LifecycleEvent
import app.config6.ParsedEntry
import ds.BooleanListener
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Date

open class EvreRenManager(appId: String) {

    /** The app id and the extra parameters that go with each report. */
    class Config(val appId: String) {
        var additionalParameters: HashMap<String, String>? = null
        var customParameters: HashMap<String, String>? = null
    }

    /** Where the manager stands: refresh attempts, the current token and when it last changed. */
    class State {
        var attempts: Int = 0
        var token: String? = null
        var timestamp: Long = 0L
        var notifying: Boolean = false
    }

    val config = Config(appId)
    val state = State()

    /** Guards tokens, listeners and state. */
    val lock = Mutex()

    /** Guards the pending events and the parameters. */
    val mutex = Mutex()

    val tokens = ArrayList<String>()
    val listeners = ArrayList<BooleanListener<Boolean>>()
    val pendingEvents = ArrayList<String>()

    /** The reports and requests handed on so far, oldest first (there is no service to send them to). */
    val sentReports = ArrayList<ParsedEntry>()
    val submittedRequests = ArrayList<ParsedEntry>()

    /** The SDK's value store (user id and the other consent entries). */
    internal val preferences: ConsentManager
        get() = ConsentManager

    /** Counts a refresh attempt; with no service nothing issues a token. */
    suspend fun refresh() {
        lock.withLock {
            state.attempts++
            state.timestamp = Date().time
        }
    }

    /** Keeps the event as a pending log line, sent with the next flush. */
    open suspend fun sendEvent(event: LifecycleEvent) {
        mutex.withLock { pendingEvents.add(event.name) }
    }

    /** Keeps the event and flushes the pending lines at once. */
    suspend fun dispatchEvent(event: LifecycleEvent) {
        sendEvent(event)
        FlushPendingEvents(this).invoke()
    }

    suspend fun reportLogEvent(entry: ParsedEntry) {
        mutex.withLock { sentReports.add(entry) }
    }

    suspend fun submitRequest(request: ParsedEntry) {
        mutex.withLock { submittedRequests.add(request) }
    }

    /** No challenge can be shown without the SDK, so none is ever solved. */
    suspend fun solve(session: ChallengeSession, activity: Activity?): Boolean? = false
}
