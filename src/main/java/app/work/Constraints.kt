/*
 * Holds the conditions a piece of work waits for (network type, battery, charging, idle, storage,
 * content URI triggers and their delays) as an immutable value with field-by-field equality and
 * hashing. Equality of the contentUriTriggers sets depends on the nested trigger class's own
 * equals and hashCode, so two constraint objects built separately with matching triggers compare
 * equal. NONE is one shared instance holding every default.
 */
package app.work

import android.net.Uri
import androidx.work.NetworkType

/**
 * Both delays default to -1L and every other argument defaults to no requirement, so Constraints()
 * with no arguments equals NONE.
 */
class Constraints(
    val requiredNetworkType: NetworkType = NetworkType.NOT_REQUIRED,
    val requiresBatteryNotLow: Boolean = false,
    val requiresCharging: Boolean = false,
    val requiresDeviceIdle: Boolean = false,
    val requiresStorageNotLow: Boolean = false,
    val triggerMaxContentDelay: Long = -1L,
    val triggerContentUpdateDelay: Long = -1L,
    val contentUriTriggers: Set<ContentUriTrigger> = emptySet(),
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so null or any other type is unequal.
        if (other == null || javaClass != other.javaClass) return false
        other as Constraints
        if (requiresBatteryNotLow != other.requiresBatteryNotLow) return false
        if (requiresCharging != other.requiresCharging) return false
        if (requiresDeviceIdle != other.requiresDeviceIdle) return false
        if (requiresStorageNotLow != other.requiresStorageNotLow) return false
        if (triggerMaxContentDelay != other.triggerMaxContentDelay) return false
        if (triggerContentUpdateDelay != other.triggerContentUpdateDelay) return false
        if (requiredNetworkType != other.requiredNetworkType) return false
        return contentUriTriggers == other.contentUriTriggers
    }

    // Booleans contribute 1 or 0, longs are folded to their high and low halves
    override fun hashCode(): Int {
        var result = requiredNetworkType.hashCode()
        result = 31 * result + (if (requiresBatteryNotLow) 1 else 0)
        result = 31 * result + (if (requiresCharging) 1 else 0)
        result = 31 * result + (if (requiresDeviceIdle) 1 else 0)
        result = 31 * result + (if (requiresStorageNotLow) 1 else 0)
        // For the default -1L, 0xFFFFFFFFFFFFFFFF xor 0x00000000FFFFFFFF gives 0xFFFFFFFF00000000,
        // whose low 32 bits are 0, so the default delays add 0 here.
        result = 31 * result + (triggerMaxContentDelay xor (triggerMaxContentDelay ushr 32)).toInt()
        result = 31 * result + (triggerContentUpdateDelay xor (triggerContentUpdateDelay ushr 32)).toInt()
        result = 31 * result + contentUriTriggers.hashCode()
        return result
    }

    companion object {
        @JvmField
        val NONE = Constraints()
    }

    /**
     * Two triggers are equal when both uri and the descendants flag match, and the hash mixes the
     * same two fields, so equal triggers hash alike inside a Set.
     */
    class ContentUriTrigger(val isTriggeredForDescendants: Boolean, val uri: Uri) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ContentUriTrigger
            if (uri != other.uri) return false
            return isTriggeredForDescendants == other.isTriggeredForDescendants
        }

        override fun hashCode(): Int {
            var result = uri.hashCode()
            result = 31 * result + isTriggeredForDescendants.hashCode()
            return result
        }
    }
}
