package appupdate

import datastore.AppScope
import java.time.Duration
import java.time.Instant

/**
 * Checks whether the nudge time interval has elapsed.
 * Compares the time since the last nudge with the configured interval for the current count.
 */
internal suspend fun AppUpdateApiImpl.nudgeTimingCheck(trigger: AppScope): Boolean {
    val lastNudgeTime = getLastNudgeTimestamp(trigger)
    val lastNudgeCount = getLastNudgeCount(trigger)
    // A stored timestamp of 0 counts from the epoch, so a trigger that was never nudged always has
    // a far longer gap than any interval.
    val timeSinceLastNudge = Duration.between(Instant.ofEpochMilli(lastNudgeTime), Instant.now())
    val requiredInterval =
        when {
            // The count picks a per-step interval; past the end of the list every later nudge
            // waits NUDGE_INTERVAL.
            lastNudgeCount < lazyAppInfo.value.size -> lazyAppInfo.value[lastNudgeCount]
            else -> AppUpdateApiImpl.NUDGE_INTERVAL
        }

    return if (timeSinceLastNudge > requiredInterval) {
        checkUpdateRequired()
    } else {
        false
    }
}
