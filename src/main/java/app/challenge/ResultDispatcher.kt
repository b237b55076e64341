package app.challenge

import com.evreren.mobile_sdk.EvreRenChallengeResult

/**
 * Handler post target from [SolveAndNotifyTask]. Runs on the main thread.
 */
class ResultDispatcher(
    private val callback: ((EvreRenChallengeResult) -> Unit)?,
    private val solved: Boolean?,
) : Runnable {
    override fun run() {
        // A null solved value counts as CANCELLED, the same as false. A null callback makes this a
        // no-op.
        callback?.invoke(if (solved == true) EvreRenChallengeResult.SOLVED else EvreRenChallengeResult.CANCELLED)
    }
}
