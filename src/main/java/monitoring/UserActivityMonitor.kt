package monitoring

import android.os.SystemClock

/**
 * Notes when the user last acted on a screen (a menu pick, a tap), so that idle time can be
 * measured from it.
 */
class UserActivityMonitor {
    /** Time of the last interaction on the elapsed-realtime clock; 0 before the first one. */
    @Volatile
    var lastInteractionAt: Long = 0L
        private set

    fun onUserInteraction() {
        lastInteractionAt = SystemClock.elapsedRealtime()
    }

    companion object {
        @JvmField
        val instance = UserActivityMonitor()
    }
}
