/*
 * Builds each event's attribute map. The constructor sends every non-null pair through
 * putAttribute, which keeps scalar values as they are and rebuilds lists, sets, object arrays and
 * maps through sanitizeIterator and sanitizeMap. Those two call each other for nested collections.
 * A value of any other type is dropped, or raises IllegalArgumentException when the platform
 * reports low RAM. The event classes here pass their fixed action name and their named pairs to
 * this constructor.
 */
package app.analytics.events

import app.flags.PlatformInfo
import app.module3.ApiRegistry

/**
 * Base class for analytics events. Collects the given key/value pairs, reduced to supported value
 * types, into a map, followed by the action under the key "act" and the creation time under the
 * key "ets".
 */
abstract class AnalyticsEvent(act: String, vararg pairs: Pair<String, Any?>) {

    /**
     * Insertion order is kept, so pairs appear in the order given, with "act" and "ets" after them
     * unless a pair already used one of those keys.
     */
    @JvmField
    val values: LinkedHashMap<String, Any?> = LinkedHashMap()

    /** The same map as [values], under the name the event processors use. */
    val attributes: LinkedHashMap<String, Any?>
        get() = values

    @JvmField
    var flags = 1

    /**
     * Null pair values are skipped and never reach the map; a later pair with the same key
     * replaces an earlier one.
     */
    init {
        pairs.forEach {
            if (it.second != null) putAttribute(it.second, it.first, values)
        }
        // Written after the pairs, so these two values replace any pair that used the same key.
        values["act"] = act
        values["ets"] = System.currentTimeMillis()
    }

    /**
     * Unlike constructor pairs, a null v is stored as a null entry, and v is not sanitized.
     */
    fun putString(k: String, v: String?) {
        values[k] = v
    }

    fun putAttribute(value: Any?, key: String, map: MutableMap<String, Any?>) {
        when (value) {
            null -> return
            is String -> map[key] = value
            is Int -> map[key] = value
            is Long -> map[key] = value
            is Float -> map[key] = value
            is Double -> map[key] = value
            is Boolean -> map[key] = value
            is Char -> map[key] = value
            is List<*> -> map[key] = sanitizeIterator(value.iterator())
            is Set<*> -> map[key] = sanitizeIterator(value.iterator())
            is Array<*> -> map[key] = sanitizeIterator(value.iterator())
            is Map<*, *> -> map[key] = sanitizeMap(value)
            else -> {
                // Unsupported types, including primitive arrays such as IntArray (which are not
                // Array<*>), are dropped unless isLowRam() returns true.
                if (ApiRegistry.getPlatformApi(PlatformInfo::class.java).isLowRam())
                    throw IllegalArgumentException("Value '$value' of attribute '$key' is of unexpected type ${value::class.java}")
            }
        }
    }

    fun sanitizeMap(value: Map<*, *>): LinkedHashMap<String, Any?> {
        val sanitized = LinkedHashMap<String, Any?>()
        value.forEach {
            // Entries whose key is not a String are dropped or throw as in putAttribute; for
            // example mapOf(1 to "a", "b" to 2) becomes {b=2}.
            when (it.key) {
                is String -> putAttribute(it.value, it.key as String, sanitized)
                else -> {
                    if (ApiRegistry.getPlatformApi(
                            PlatformInfo::class.java
                        ).isLowRam()
                    ) throw IllegalArgumentException("Map key ${it.key} not of expected type String")
                }
            }
        }
        return sanitized
    }

    fun sanitizeIterator(iterator: Iterator<Any?>): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        iterator.forEach {
            when (it) {
                // Null elements are skipped, so listOf(1, null, 2) becomes [1, 2].
                null -> return@forEach
                is String -> list.add(it)
                is Int -> list.add(it)
                is Long -> list.add(it)
                is Float -> list.add(it)
                is Double -> list.add(it)
                is Boolean -> list.add(it)
                is Char -> list.add(it)
                is List<*> -> list.add(sanitizeIterator(it.iterator()))
                is Set<*> -> list.add(sanitizeIterator(it.iterator()))
                is Array<*> -> list.add(sanitizeIterator(it.iterator()))
                is Map<*, *> -> list.add(sanitizeMap(it))
                else -> {
                    if (ApiRegistry.getPlatformApi(
                            PlatformInfo::class.java
                        ).isLowRam()
                    ) throw IllegalArgumentException("$it of unexpected type ${it::class.java}")
                }
            }
        }
        return list
    }

    override fun toString(): String {
        return "AnalyticsEvent(_values=$values, flags=$flags)"
    }

}
