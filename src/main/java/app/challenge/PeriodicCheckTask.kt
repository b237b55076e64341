package app.challenge

import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock

/**
 * Timer task that, at most about once every five minutes, launches a
 * [ScheduleTokenUpdateTask] for each registered manager.
 */
internal class PeriodicCheckTask : TimerTask() {

    override fun run() {
        var shouldUpdate = false
        runBlocking {
            TouchSession.throttleMutex.withLock {
                val now = System.currentTimeMillis()
                val elapsedTime = now - TouchSession.lastCheckTime
                // Due once 95% of the 300000 ms (five minute) interval has passed.
                shouldUpdate = (elapsedTime >= (300000L * 0.95))
                if (shouldUpdate) {
                    // Stamped inside the lock so two overlapping ticks cannot both see the
                    // interval as passed.
                    TouchSession.lastCheckTime = now
                }
            }
        }

        // Launch an update for every manager only when the interval has passed
        if (shouldUpdate) {
            // Iterates a snapshot outside the throttle lock, so registrations during launching do
            // not disturb the loop.
            val allManagers = TouchSession.managersSnapshot()
            for (manager in allManagers) {
                CoroutineScope(Dispatchers.Default).launch { ScheduleTokenUpdateTask(manager).run() }
            }
        }
    }
}
