package app.challenge

import android.os.Handler
import android.os.Looper
import app.block.ChallengeSession
import com.evreren.mobile_sdk.EvreRenChallengeResult

/**
 * Calls [EvreRenManager.solve] for the [ChallengeSession] and dispatches the result on the
 * main thread.
 */
class SolveAndNotifyTask(
    private val manager: EvreRenManager,
    private val request: ChallengeSession,
    private val callback: (EvreRenChallengeResult) -> Unit,
) {
    suspend fun run() {
        val solved = manager.solve(request, null)
        // Posting to the main looper makes the callback run on the main thread, whatever
        // dispatcher the suspending solve ran on.
        Handler(Looper.getMainLooper()).post(ResultDispatcher(callback, solved))
    }
}
