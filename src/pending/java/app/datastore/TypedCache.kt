package app.datastore

import m0.d_2

/**
 * Keeps one key object per name and type, so repeated lookups hand back the same instance.
 */
class TypedCache : PreferenceReader {
    /**
     * Separate maps per type let one name exist as an Int key and a String key without collision.
     */
    private val intKeys = LinkedHashMap<String, d_2.a_2<*>>()
    private val longKeys = LinkedHashMap<String, d_2.a_2<*>>()
    private val stringKeys = LinkedHashMap<String, d_2.a_2<*>>()
    private val booleanKeys = LinkedHashMap<String, d_2.a_2<*>>()

    private fun <T> getOrCreate(
        key: String,
        cache: LinkedHashMap<String, d_2.a_2<*>>,
        create: (String) -> d_2.a_2<T>
    ): d_2.a_2<T> {
        // The cast holds because each map is filled only by its own typed getter.
        @Suppress("UNCHECKED_CAST")
        return cache.getOrPut(key) { create(key) } as d_2.a_2<T>
    }

    override fun getBoolean(key: String): d_2.a_2<Boolean> =
        getOrCreate(key, booleanKeys) { d_2.a_2(it) }

    override fun getString(key: String): d_2.a_2<String> =
        getOrCreate(key, stringKeys) { d_2.a_2(it) }

    override fun getInt(key: String): d_2.a_2<Int> =
        getOrCreate(key, intKeys) { d_2.a_2(it) }

    override fun getLong(key: String): d_2.a_2<Long> =
        getOrCreate(key, longKeys) { d_2.a_2(it) }
}
