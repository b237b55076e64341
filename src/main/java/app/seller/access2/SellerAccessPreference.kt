/*
 * Keeps seller access data and its fetch time in a shared-preferences repository as JSON text,
 * using Moshi to write and read it. Saving serializes both values and then stores them under two
 * keys. Each load reads one key and returns null when the key is absent or its content cannot be
 * parsed. refreshAccessData removes both keys, so later loads return null until the next save.
 */
package app.seller.access2

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.seller.access.SellerAccessScope
import apollo.network.CoroutineCatching
import com.miroro.glass.seller.access.model.SellerAccessData
import logging.Logger3
import calvitra.prefs.SharedPreferencesRepository

class SellerAccessPreference() {

    private val accessRepository = SharedPreferencesRepository(SellerAccessScope.DEFAULT)

    /**
     * Both entries are removed, so after this call loadAccessData and loadAccessDataFetchTime
     * return null until saveAccessData stores them again.
     */
    suspend fun refreshAccessData() {
        accessRepository.removeObject("accessData")
        accessRepository.removeObject("accessDataFetchTime")
    }

    suspend fun loadAccessData(): SellerAccessData? {
        val serialization = accessRepository.getObject<String?>(
            "accessData",
            String::class.java
        ) ?: return null
        // A new Moshi instance is built on every call; a parse failure from fromJson is caught
        // below and produces null, and fromJson also returns null for a JSON null.
        val moshi = Moshi.Builder().build()
        try {
            return moshi.adapter<SellerAccessData>(
                SellerAccessData::class.java,
                Util.NO_ANNOTATIONS,
                null
            ).fromJson(serialization)
        } catch (exc: Exception) {
            // Unreadable stored data is treated as missing
        }
        return null
    }

    suspend fun loadAccessDataFetchTime(): Long? {
        val serialization = accessRepository.getObject(
            "accessDataFetchTime",
            Long::class.java
        ) ?: return null
        val moshi = Moshi.Builder().build()
        try {
            // The stored value is turned back into text and parsed as a JSON number; a stored 42
            // becomes "42" and parses to 42L.
            return moshi.adapter<Long>(
                Long::class.java,
                Util.NO_ANNOTATIONS,
                null
            ).fromJson(
                serialization.toString()
            )
        } catch (exc: Exception) {
            // Unreadable stored data is treated as missing
        }
        return null
    }

    /**
     * The status argument is stored under the fetch-time key. Both values are serialized before
     * anything is written, so a serialization error stores nothing. Errors are logged and not
     * rethrown.
     */
    suspend fun saveAccessData(data: SellerAccessData, status: Long) {
        val moshi = Moshi.Builder().build()
        CoroutineCatching.runCatchingSuspend({
            val serializationData = moshi.adapter<SellerAccessData>(
                SellerAccessData::class.java,
                Util.NO_ANNOTATIONS,
                null
            ).toJson(data)
            val serializationStatus = moshi.adapter<Long>(
                Long::class.java,
                Util.NO_ANNOTATIONS,
                null
            ).toJson(status)
            accessRepository.putObject("accessData", serializationData, String::class.java)
            accessRepository.putObject(
                "accessDataFetchTime",
                serializationStatus,
                String::class.java
            )
        }) { throwable ->
            Logger3.error(TAG, "saveAccessData ${throwable.message}", null)
        }
    }

    companion object {
        /**
         * Log tag for save failures.
         */
        private val TAG = "SellerAccessPreference"
    }
}
