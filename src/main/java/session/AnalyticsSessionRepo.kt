/*
 * Tracks one analytics session in a data store opened from SdkDataStore, using a wall-clock start
 * time and two elapsed-realtime marks, one for the session start and one for the last use.
 * startSession writes all three values, and extendSession moves only the last-use mark.
 * isSessionExpired measures age and idle time from those marks against the 12-hour and 30-minute
 * limits. isSessionValid also needs a stored non-blank session id.
 */
package session

import android.os.SystemClock
import analytics2.SuspendSendCall
import datastore.SdkDataStore
import datastore.openDataStore
import logging.Logger3 as Logger

internal class AnalyticsSessionRepo(analytics : SuspendSendCall) : SessionRepository {

    val store = SdkDataStore(analytics)

    override suspend fun startSession() : Long {

        // Elapsed realtime drives the age and idle math, while the wall-clock value is what
        // callers get back and what getInitialStartTime reads.
        val now = SystemClock.elapsedRealtime()
        val startTimeStamp = System.currentTimeMillis()

        store.openDataStore().edit { settings ->
            Logger.debug(LOG_TAG, "SESSION:createSession/createSession, startTime:$startTimeStamp, lastUsed:$now")
            settings.putLong(startTimeStamp, pStartTimeStamp)
            // Start and last-use marks get the same value, so a new session starts with zero idle
            // time.
            settings.putLong(now, pSessionStart)
            settings.putLong(now, pLastUsed)
        }

        return startTimeStamp
    }

    override suspend fun isSessionExpired() : Boolean {

        // Either limit ends the session. For example, a session 2 hours old but idle for 31
        // minutes (1,860,000 ms > 1,800,000) is expired.
        // A negative age or idle time means the device rebooted after the times were stored.
        val age = getSessionAge()
        val idle = getTimeSinceRenewal()
        return age < 0 || age > MAX_SESSION_DURATION
            || idle < 0 || idle > SESSION_TIMEOUT

    }

    override suspend fun getInitialStartTime() : Long? {

        val prefs = store.openDataStore()
        // Falls back to reading the value as a Long when it is not stored as a String
        val timestamp : Long? = try {
            prefs.getString(pStartTimeStamp, null)?.toLongOrNull()
        } catch (e : ClassCastException) {
            try {
                prefs.getLong(pStartTimeStamp, 0L)
            } catch (e : ClassCastException) {
                null
            }
        }
        // Zero is the Long fallback's default, so it is reported as no start time rather than as
        // the epoch.
        if (timestamp != null && timestamp == 0L) {
            return null
        }
        Logger.debug(LOG_TAG, "SESSION:repo/getInitialStartTime: $timestamp")
        return timestamp

    }

    override suspend fun extendSession() {

        store.openDataStore().edit { settings ->
            val now = SystemClock.elapsedRealtime()
            Logger.debug(LOG_TAG, "SESSION:repo/sessionExtended, now:$now")
            // The session start mark stays unchanged, so extending resets idle time but never the
            // 12-hour age limit.
            settings.putLong(now, pLastUsed)
        }

    }

    override suspend fun isSessionValid() : Boolean {
        val now = SystemClock.elapsedRealtime()
        val prefs = store.openDataStore()

        // Check session start time
        val sessionStart = prefs.getLong(pSessionStart, -1L) ?: -1L
        // A value of -1 means no mark was ever stored, and a mark later than now means the clock
        // restarted after it was written.
        if (sessionStart < 0 || now < sessionStart) {
            Logger.debug(LOG_TAG, "SESSION:repo/sessionValid: false, sessionStartTime:$sessionStart, elapsed: $now")
            return false
        }

        // Check last used time
        val lastUsed = prefs.getLong(pLastUsed, -1L) ?: -1L
        if (lastUsed < 0 || now < lastUsed) {
            Logger.debug(LOG_TAG, "SESSION:repo/sessionValid: false, sessionLastUsedTime:$lastUsed, elapsed: $now")
            return false
        }

        val sessionId = prefs.getString(pSessionId, null)
        // A null or blank id makes the session invalid even when both time marks pass.
        val valid = sessionId?.isNotBlank() == true

        Logger.debug(LOG_TAG, "SESSION:repo/sessionValid: $valid, sessionId: $sessionId")

        return valid
    }

    suspend fun getSessionAge() : Long {
        val now = SystemClock.elapsedRealtime()
        // A missing mark defaults to 0, so age becomes time since boot; for example, 13 hours of
        // uptime counts as expired.
        return now - (store.openDataStore().getLong(pSessionStart, 0L) ?: 0L)
    }

    suspend fun getTimeSinceRenewal() : Long {
        val now = SystemClock.elapsedRealtime()
        return now - (store.openDataStore().getLong(pLastUsed, 0L) ?: 0L)
    }

    private companion object {
        const val LOG_TAG = "AnalyticsSessionRepo"

        const val pStartTimeStamp = "walmartx.analytics.session.startTimeStamp"
        const val pSessionStart = "walmartx.analytics.session.start"
        const val pLastUsed = "walmartx.analytics.session.renewed"
        const val pSessionId = "walmartx.analytics.session.id"

        // 12 hours
        const val MAX_SESSION_DURATION = 43200000L
        // 30 minutes
        const val SESSION_TIMEOUT = 1800000L
    }

}
