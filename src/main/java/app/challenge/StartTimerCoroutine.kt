package app.challenge

import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock

/**
 * Creates the owner's timer under its mutex if none exists yet, and posts its
 * setup to the main thread.
 */
internal class StartTimerCoroutine(private val timerHolder: ChallengeManager) {

    /**
     * The null check and assignment share the mutex, so concurrent callers create at most one
     * timer.
     */
    suspend fun invoke() = timerHolder.mutex.withLock {
        if (timerHolder.timer == null) {
            try {
                val timer = Timer()
                // Stored before posting, so a second call sees a timer even before the main-thread
                // setup runs.
                timerHolder.timer = timer
                val handler = Handler(Looper.getMainLooper())
                handler.post(Action(timer, timerHolder))
            } catch (e: Exception) {
                // Timer setup failed
            }
        }
    }

    /**
     * Clears the owner's timer under its mutex, then launches [FlushPendingEvents].
     */
    class StartTimerTask(private val timerHolder: ChallengeManager) : TimerTask() {

        /**
         * runBlocking ties up the timer thread until the mutex is acquired and the timer cleared.
         */
        override fun run() {
            runBlocking {
                timerHolder.mutex.withLock {
                    timerHolder.timer = null
                }
                // Launched after the lock is released, so the flush can take the mutex itself.
                CoroutineScope(Dispatchers.Default).launch { FlushPendingEvents(timerHolder).invoke() }
            }
        }
    }
}
