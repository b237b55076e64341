/*
 * Tracks timed prompts and recent barcode scans. Three check/finish pairs share one pattern: a
 * check reads a stored time-since-boot stamp from MessagingPreferences and reports pending when it
 * is zero, later than now, or at least a flag-set number of hours old; the matching finish stores
 * the current stamp. Other handlers read or set messaging flags, and setListener records each scan
 * in a bounded map and logs its summary.
 */
package elritia.cache

import android.os.SystemClock
import logging.Logger3
import app.scanner.BarcodeResult
import scanner.flags.ScannerFlagsHolder
import app.elritia.MessagingPreferences
import java.util.concurrent.TimeUnit

class RecentScanCache : ScannerTaskHandler {
    // Recently scanned keys with the time they were recorded
    class RecentScanMap : LinkedHashMap<String, Long>() {
        /**
         * LinkedHashMap calls this after each insert; returning true removes the eldest entry, so
         * adding an 11th key drops the oldest one.
         */
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Long>?): Boolean {
            return size > 10 // Keep only the last 10 entries
        }
    }
    
    @JvmField
    val recentScans = RecentScanMap()

    // Pending when never done before or when the configured number of hours has passed
    override suspend fun isFirstScanPending(): Boolean {
        val lastScanTime = MessagingPreferences.getInStoreSharePriceShareLocation()
        if (lastScanTime == 0L) return true
        val shareLocationTimeoutMs = TimeUnit.HOURS.toMillis(ScannerFlagsHolder.getScannerFlags().getInStorePriceShareLocationPageInterval())
        // Uses time since boot, so a value saved before a reboot can exceed now; the difference is
        // then negative and counts as pending. With 24 hours, 86,400,000 ms must pass.
        val elapsedMs = SystemClock.elapsedRealtime() - lastScanTime
        return elapsedMs < 0 || elapsedMs >= shareLocationTimeoutMs
    }
    
    override suspend fun handleFifthResult() {
        MessagingPreferences.setInStoreMessagingEnabled(true)
    }

    override suspend fun handleFirstResult(): Boolean {
        return MessagingPreferences.getInStoreMessagingEnabled()
    }

    override suspend fun handleSecondResult(): Boolean {
        return MessagingPreferences.getOutOfStoreMessagingEnabled()
    }

    override suspend fun handleThirdResult(): Boolean {
        return MessagingPreferences.shouldShowInStoreMessaging()
    }

    override suspend fun handleFourthResult() {
        MessagingPreferences.setOutOfStoreMessagingEnabled(true)
    }

    override suspend fun finishFirstTask() {
        // Stores time since boot, the same clock the pending checks subtract from.
        MessagingPreferences.setInStoreSharePriceShareLocation(SystemClock.elapsedRealtime())
    }

    override suspend fun isSecondScanPending(): Boolean {
        // Same rule as isFirstScanPending, using the precise-location banner stamp and its hour
        // interval.
        val lastScanTime = MessagingPreferences.getPreciseLocationPermissionBanner()
        if (lastScanTime == 0L) return true
        val preciseLocationTimeoutMs = TimeUnit.HOURS.toMillis(ScannerFlagsHolder.getScannerFlags().getPreciseLocationBannerIntervalInHours())
        val elapsedMs = SystemClock.elapsedRealtime() - lastScanTime
        return elapsedMs < 0 || elapsedMs >= preciseLocationTimeoutMs
    }
    
    override suspend fun finishSecondTask() {
        MessagingPreferences.setPreciseLocationPermissionBanner(SystemClock.elapsedRealtime())
    }
    
    override suspend fun isThirdScanPending(): Boolean {
        // Same rule again, with the accurate-prices stamp and interval.
        val lastScanTime = MessagingPreferences.getPreciseLocationPermissionAccuratePrices()
        if (lastScanTime == 0L) return true
        val preciseLocationTimeoutMs = TimeUnit.HOURS.toMillis(ScannerFlagsHolder.getScannerFlags().getPreciseLocationAccuratePricesPageIntervalInHours())
        val elapsedMs = SystemClock.elapsedRealtime() - lastScanTime
        return elapsedMs < 0 || elapsedMs >= preciseLocationTimeoutMs
    }
    
    override suspend fun finishThirdTask() {
        MessagingPreferences.setPreciseLocationPermissionAccuratePrices(SystemClock.elapsedRealtime())
    }
    
    override fun getTaskName(): String {
        val now = SystemClock.elapsedRealtime()
        
        // Uses the default ", " separator; entries come out in insertion order, oldest first.
        return recentScans.entries.joinToString { (sku, timestamp) ->
            val elapsedMs = now - timestamp
            // toSeconds truncates, so 1,999 ms shows as 1s.
            val secondsAgo = TimeUnit.MILLISECONDS.toSeconds(elapsedMs)
            "$sku (${secondsAgo}s ago)"
        }
    }
    
    override fun setListener(result: BarcodeResult) {
        // Type and value together form the key, so the same value with a different type is tracked
        // separately.
        val key = "${result.type} - ${result.value}"
        val timestamp = SystemClock.elapsedRealtime()
        // With insertion order, rescanning an existing key updates its time but keeps its
        // position, so it can still be evicted as eldest.
        recentScans[key] = timestamp
        
        Logger3.log("InternalElriTiaApiImpl", "scanRecent: ${getTaskName()}")
    }
}
