/*
 * Parses a JSON object string into a string-keyed map. The Moshi instance and the map type are
 * each built lazily on first use, and Double values go through a custom adapter.
 */
package analytics.batch

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

internal object BatchJson {
    @JvmField
    internal val moshiLazy = lazy {
        val builder = Moshi.Builder()
        builder.add(Double::class.java, NumberJsonAdapter())
        builder.build()
    }

    @JvmField
    internal val mapTypeLazy = lazy {
        Types.newParameterizedType(
            MutableMap::class.java, String::class.java, Any::class.java,
        ) as ParameterizedType
    }

    @JvmStatic
    fun fromJson2(json: String): Map<String, Any?> {
        return try {
            val adapter = moshiLazy.value.adapter<Map<String, Any?>>(mapTypeLazy.value)
            val map = adapter.fromJson(json)
            // A JSON null parses to null and becomes an empty map.
            val result = map ?: emptyMap()
            result
        } catch (e: Exception) {
            emptyMap<String, Any?>()
        }
    }
}
