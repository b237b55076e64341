package app.challenge.steps

import android.app.Application
import androidx.fragment.app.Fragment
import app.block.ConsentValueMapper
import app.prefs.ConsentType
import app.prefs.LocalStore
import com.evreren.mobile_sdk.doctor_app.ui.p_2

internal object ConsentManager: PageStep {
    override fun getStepType(): Int = 0
    override fun getEvents(): ArrayList<SdkEvent> = arrayListOf(SdkEvent.SDK_READY)
    override fun getFragment(): Fragment = p_2()
    override fun getPriority(): Int = 0

    var application: Application? = null
    lateinit var storage: LocalStore

    /**
     * Get a value from cache store.
     */
    fun getValue(type: ConsentType, key: String): String? {
        return storage.getString(type, key)
    }

    /**
     * Save a value to the cache.
     */
    fun setValue(value: String?, type: ConsentType, key: String) {
        // A null value is stored as an empty string, so a later read returns "" rather than null.
        storage.putString(value ?: "", type, key)
    }

    /**
     * Move the values of the given pools into this cache and clear them in the given storage.
     *
     * @param storage - the storage to clear.
     * @param poolList - the pools to clear.
     */
    fun clearStorage(storage: LocalStore, poolList: ArrayList<String>) {
        // A missing flag counts the same as false, so nothing is moved.
        val isEnabled = storage.getBoolean(ConsentType.STORAGE_ENABLED, "PXSDK")
        // Disabled consent cases are ignored.
        if (isEnabled == null || isEnabled == false) {
            return
        }

        // Clear the storage-enabled flag.
        storage.putBoolean(false, ConsentType.STORAGE_ENABLED, "PXSDK")
        // Back up the data
        ConsentType.values().forEach { type ->
            poolList.forEach { poolKey ->
                // Find the kind of value kept for this type
                val valueType = ConsentValueMapper.toKind(
                    when (type.ordinal) {
                        0 -> 3
                        1, 2, 4, 5, 6, 7, 8 -> 1
                        3 -> 2
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
                // Backup the data (and clear the original)
                when (valueType) {
                    0 -> {
                        // String types
                        val value = storage.getString(type, poolKey)
                        if (value != null) {
                            // Writes into this object's own storage, not the parameter; the
                            // parameter name shadows the property.
                            this.storage.putString(value, type, poolKey)
                        }
                        // The source is overwritten with an empty string even when nothing was
                        // copied.
                        storage.putString("", type, poolKey)
                    }

                    1 -> {
                        // Int types
                        val value = storage.getInt(type, poolKey)
                        if (value != null) {
                            this.storage.putInt(value.toInt(), type, poolKey)
                        }
                        // Zero stands in for a cleared int in the source store.
                        storage.putInt(0, type, poolKey)
                    }

                    2 -> {
                        // Boolean types
                        val value = storage.getBoolean(type, poolKey)
                        if (value != null) {
                            this.storage.putBoolean(value, type, poolKey)
                        }
                        storage.putBoolean(false, type, poolKey)
                    }
                }
            }
        }
        // Clear the given storage pools
        poolList.forEach { storage.clear(it) }
    }
}
