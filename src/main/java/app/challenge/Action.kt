package app.challenge

import java.util.Timer

/**
 * Posted to the main thread by StartTimerCoroutine: schedules the flush of the holder's pending
 * events on its new timer, [FLUSH_DELAY_MS] later.
 */
internal class Action(
    private val timer: Timer,
    private val holder: ChallengeManager,
) : Runnable {
    override fun run() {
        timer.schedule(StartTimerCoroutine.StartTimerTask(holder), FLUSH_DELAY_MS)
    }

    companion object {
        const val FLUSH_DELAY_MS = 10_000L
    }
}
