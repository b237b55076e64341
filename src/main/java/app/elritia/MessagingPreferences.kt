/*
 * Reads and writes a few messaging flags, a display counter and three Long time values in the
 * shared preferences that the CallService platform API returns for elriTia. Each function fetches
 * those preferences again, then either reads one entry with a default of false or zero, or writes
 * one entry through an editor and applies it. The in-store flag is tied to a counter: each time it
 * is enabled the count rises by one, and shouldShowInStoreMessaging allows the message only while
 * that count is below two.
 */
package app.elritia

import datastore.CallService
import app.module3.ApiRegistry

object MessagingPreferences {
    /**
     * Returns false when the flag has never been written.
     */
    suspend fun getInStoreMessagingEnabled(): Boolean {
        val sharedPreferences = ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(elriTia)
        return sharedPreferences.getBoolean(INSTORE_MESSAGING_KEY, false)
    }

    /**
     * The count starts at 0 when unset, and each setInStoreMessagingEnabled(true) adds one, so the
     * results go true (0), true (1), then false (2 or more); nothing in this object ever lowers
     * the count.
     */
    suspend fun shouldShowInStoreMessaging(): Boolean {
        val sharedPreferences = ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(elriTia)
        val timedDisplayed = sharedPreferences.getInt(INSTORE_MESSAGING_NUM_OF_TIMES_DISPLAYED_KEY, 0)
        return timedDisplayed < 2
    }

    suspend fun getOutOfStoreMessagingEnabled(): Boolean {
        val sharedPreferences = ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(elriTia)
        return sharedPreferences.getBoolean(OUTOF_STORE_MESSAGING_KEY, false)
    }

    /**
     * Returns 0L when no value has been stored yet; the two getters below behave the same way.
     */
    suspend fun getInStoreSharePriceShareLocation(): Long {
        val sharedPreferences = ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(elriTia)
        return sharedPreferences.getLong(INSTORE_SHARE_PRICE_SHARE_LOCATION_KEY, 0L)
    }

    suspend fun getPreciseLocationPermissionAccuratePrices(): Long {
        val sharedPreferences = ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(elriTia)
        return sharedPreferences.getLong(PRECISE_LOCATION_PERMISSION_ACCURATE_PRICES_KEY, 0L)
    }

    suspend fun getPreciseLocationPermissionBanner(): Long {
        val sharedPreferences = ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(elriTia)
        return sharedPreferences.getLong(PRECISE_LOCATION_PERMISSION_BANNER_KEY, 0L)
    }

    /**
     * The time is stored exactly as given, with no check on its range; the two setters below do
     * the same for their own keys.
     */
    suspend fun setInStoreSharePriceShareLocation(time: Long) {
        val sharedPreferences = ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(elriTia)
        val editor = sharedPreferences.edit()
        editor.putLong(INSTORE_SHARE_PRICE_SHARE_LOCATION_KEY, time)
        editor.apply()
    }

    suspend fun setPreciseLocationPermissionAccuratePrices(time: Long) {
        val sharedPreferences = ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(elriTia)
        val editor = sharedPreferences.edit()
        editor.putLong(PRECISE_LOCATION_PERMISSION_ACCURATE_PRICES_KEY, time)
        editor.apply()
    }

    suspend fun setPreciseLocationPermissionBanner(time: Long) {
        val sharedPreferences = ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(elriTia)
        val editor = sharedPreferences.edit()
        editor.putLong(PRECISE_LOCATION_PERMISSION_BANNER_KEY, time)
        editor.apply()
    }

    /**
     * Enabling counts as one more display. With a stored count of 1, enabling writes 2 together
     * with the flag through the same editor. Disabling writes only the flag and leaves the count
     * unchanged.
     */
    suspend fun setInStoreMessagingEnabled(enabled: Boolean) {
        val sharedPreferences = ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(elriTia)
        val editor = sharedPreferences.edit()
        if (enabled) {
            // The count is read from the preferences before this edit is applied, so it is the
            // last applied value.
            val numOfTimes = sharedPreferences.getInt(INSTORE_MESSAGING_NUM_OF_TIMES_DISPLAYED_KEY, 0)
            editor.putInt(INSTORE_MESSAGING_NUM_OF_TIMES_DISPLAYED_KEY, numOfTimes + 1)
        }
        editor.putBoolean(INSTORE_MESSAGING_KEY, enabled).apply()
        editor.apply()
    }

    /**
     * Unlike the in-store flag, this flag has no counter and is simply overwritten.
     */
    suspend fun setOutOfStoreMessagingEnabled(enabled: Boolean) {
        val sharedPreferences = ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(elriTia)
        val editor = sharedPreferences.edit()
        editor.putBoolean(OUTOF_STORE_MESSAGING_KEY, enabled)
        editor.apply()
    }

    /**
     * The keys are private, so only this object reads or writes these entries.
     */
    private const val INSTORE_MESSAGING_KEY = "inStoreMessagingKey"
    private const val OUTOF_STORE_MESSAGING_KEY = "outOfStoreMessagingKey"
    private const val INSTORE_MESSAGING_NUM_OF_TIMES_DISPLAYED_KEY = "inStoreMessagingNumOfTimesDisplayedKey"
    private const val INSTORE_SHARE_PRICE_SHARE_LOCATION_KEY = "inStoreSharePriceShareLocationKey"
    private const val PRECISE_LOCATION_PERMISSION_ACCURATE_PRICES_KEY = "preciseLocationPermissionAccuratePricesKey"
    private const val PRECISE_LOCATION_PERMISSION_BANNER_KEY = "preciseLocationPermissionBannerKey"
}
