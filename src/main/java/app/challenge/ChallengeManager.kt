// Stand-in for the bot-defence SDK's per-session challenge manager (the vendor SDK can't be had; see
// README, Stand-ins): an EvreRenManager bound to one challenge session, with the flush timer that
// StartTimerCoroutine sets up and the missing-token flag that MissingTokenCoroutine clears.
package app.challenge

import app.block.ChallengeSession
import app.collector.LifecycleEvent
import java.util.Timer

class ChallengeManager(
    appId: String,
    val session: ChallengeSession = ChallengeSession(),
) : EvreRenManager(appId), RawStyledString {

    /** The timer of the next flush of pending events; null while none is due. */
    var timer: Timer? = null

    /** Set when a solved challenge left no token behind, until that has been reported. */
    var missingToken: Boolean = false

    /** Keeps the event and makes sure a flush of the pending events is scheduled. */
    override suspend fun sendEvent(event: LifecycleEvent) {
        super.sendEvent(event)
        StartTimerCoroutine(this).invoke()
    }

    fun resetMissingToken() {
        missingToken = false
    }

    /** Cancels a pending flush. */
    fun stop() {
        timer?.cancel()
        timer = null
    }
}
