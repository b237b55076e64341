package notifications2

import coroutine.BooleanPreference
import coroutine.CallFlagSuspendLambda
import coroutine.CallFlagSuspendLambda3
import coroutine.LongPreference
import coroutine.PreferenceKt.intPreference
import datastore.AppScope

/**
 * Notification prompt state kept in one named store shared through the companion object.
 */
class NotificationPrefs(name: String): AppScope(name) {

    companion object {
        /**
         * Every preference below writes through this single instance, whatever name another
         * instance was created with.
         */
        val store = NotificationPrefs("com.miroro.glass.seller.notifications")

        /**
         * Each preference is built lazily, so the store is touched only when a preference is first
         * read.
         */
        val notificationNudgeStatusPref = lazy {
            /** True if user hasn't responded to a notification nudge (default) */
            BooleanPreference(
                "notificationNudgeStatus",
                true,
                CallFlagSuspendLambda(store, true, null))
        }

        val askAgainPref = lazy {
            /** True if user has not denied OS notification permission */
            BooleanPreference(
                "askAgain",
                true,
                CallFlagSuspendLambda(store, true, null))
        }

        val remindCountPref = lazy {
          /** How many times a user has responded to notification nudge with "remind me later" */
          intPreference(store, "remindCount", true)
        }

        val systemDialogShowCountPref = lazy {
            /** How many times a system dialog for notifications is shown to user */
            intPreference(store, "systemDialogShowCount", true)
        }

        val lastPromptTimePref = lazy {
            /** Time at which an OS notification dialog was last shown to the user */
            LongPreference(
                "lastPromptTime",
                0L,
                CallFlagSuspendLambda3(store, true, null)
            )
        }
    }

    /**
     * Adds the given amount to the stored counters.
     */
    suspend fun addToRemindCount(amount: Int) {
        // The read and the write are two separate steps, so concurrent callers can lose an
        // increment. A negative amount lowers the count.
        remindCountPref.value.let {
            it.set((it.get() as Int) + amount)
        }
    }

    /**
     * Same read-then-add as addToRemindCount, applied to the system dialog counter.
     */
    suspend fun addToSystemDialogShowCount(amount: Int) {
        systemDialogShowCountPref.value.let {
            it.set((it.get() as Int) + amount)
        }
    }
}
