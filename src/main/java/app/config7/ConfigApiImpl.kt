package app.config7

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.config.api.ConfigApi
import app.config.api.StringListHolder
import app.flags.PlatformInfo
import glass.platform.config.util.StringToBooleanAdapter
import glass.platform.config.util.VersionedValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger3 as Logger
import kotlinx.coroutines.flow.StateFlow
import app.module3.ApiRegistry
import java.lang.reflect.Type
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock
import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.asStateFlow

class ConfigApiImpl : ConfigApi {
  // JSON parser that also accepts booleans given as strings.
  val moshi: Moshi by lazy {
    val builder = Moshi.Builder()
    builder.add(StringToBooleanAdapter())
    builder.build()
  }

  // Write lock protects `values`, `snapshots`, `subscriptions`, and cache invalidation.
  // Read lock protects `fetchValue`, `observe`, and cache access.
  private val lock = ReentrantReadWriteLock()

  // Cache of typed values, keyed by path + target class.
  class Cache {
    class CacheKey(val path: String, val cls: Type) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        if (path != other.path) return false
        if (cls != other.cls) return false
        return true
      }

      override fun hashCode(): Int {
        var result = path.hashCode()
        // This combines both fields the same way equals compares them, so equal keys hash alike.
        result = 31 * result + cls.hashCode()
        return result
      }

      override fun toString(): String {
        return "Key(path=$path, cls=$cls)"
      }
    }

    private val lock = ReentrantReadWriteLock()
    private val entries = LinkedHashMap<CacheKey, Any?>()

    /** Returns the cached value, or null if missing or cached null. */
    fun get(key: CacheKey): Any? = lock.read { entries[key] }

    /** Stores a resolved value. */
    fun put(key: CacheKey, value: Any?) = lock.writeLock().withLock { entries[key] = value }

    /** Removes all entries for [path] across all target classes. */
    fun removeEntries(path: String) = lock.writeLock().withLock {
      val it = entries.iterator()
      while (it.hasNext()) {
        if (it.next().key.path == path) it.remove()
      }
    }
  }

  // Raw config values keyed by dot-separated path; replaced under the write lock.
  private val values = HashMap<String, Any>()

  // Lazily cached typed values, keyed by (path, class).
  private val cache = Cache()

  // Active observers; each has a MutableStateFlow that invalidateKeys() updates on config change.
  private class Subscription2(val kClass: KClass<*>, val flow: MutableStateFlow<Any?>)

  private val snapshots: MutableStateFlow<StringListHolder> = MutableStateFlow(StringListHolder(emptyList()))

  private val subscriptions = HashMap<String, HashMap<Any?, Subscription2>>()

  suspend fun collectUpdates() {
    ApiRegistry.requireApi(EventSink::class.java).eventFlow().collect { (keys, data) ->
      lock.writeLock().withLock {
        // Clearing first means keys absent from the new data disappear instead of keeping old
        // values.
        values.clear()
        values.putAll(data)
        invalidateKeys(keys)
      }
    }
  }

  private fun invalidateKeys(keys: List<String>) {
    for (k in keys) {
      // Cached entries must be dropped before re-reading, or fetchValue below would return the
      // stale cached value to observers.
      cache.removeEntries(k)
      synchronized(subscriptions) {
        // Returning from the synchronized block only skips this key; the loop continues with keys
        // that have no observers.
        var s = subscriptions[k] ?: return@synchronized
        for (v in s) {
          // Push the re-read value to the observers of this key.
          v.value.flow.value = fetchValue(k, v.key, v.value.kClass)
        }
      }
    }
    // Publish which keys changed.
    if (keys.isNotEmpty()) {
      snapshots.value = StringListHolder(keys)
    }
  }

  companion object {
    /**
     * This requires at least two alphanumeric segments: "a.b" matches, but "a", "a..b" and ".a" do
     * not.
     */
    private val DOT_NOTATION_PATTERN = java.util.regex.Pattern.compile("^[a-zA-Z0-9]+(\\.[a-zA-Z0-9]+)+$")
  }

  private fun validateKey(key: String) {
    // The dot-notation rule is only enforced on low-RAM devices; elsewhere any key passes.
    if (ApiRegistry.get(PlatformInfo::class.java).isLowRam() && !DOT_NOTATION_PATTERN.matcher(key).find()) {
      throw IllegalArgumentException("Config key needs to follow dot notation pattern: $key")
    }
  }

  /**
   * Fetches the value for [key], returning a cached result if available.
   * Falls back to [default] if the key is missing or null.
   */
  fun fetchValue(key: String, default: Any?, kClass: KClass<*>): Any? {
    val versionedCls = Types.newParameterizedType(VersionedValue::class.java, kClass.javaObjectType)
    validateKey(key);
    lock.read {
      var resolved: Any? = null
      try {
        // fetchValue caches under the object type of kClass, the same key readTyped uses for that
        // type on this path. removeEntries clears the entries of every type.
        val cacheKey = Cache.CacheKey(key, kClass.javaObjectType)
        val cached = cache.get(cacheKey)
        // A cached null looks the same as a missing entry, so null results are resolved again on
        // every call.
        if (cached != null) {
          // Fast path: already resolved and cached.
          return cached
        }

        val json = getCached(key) ?: return default
        resolved = readRaw(json, kClass.javaObjectType, versionedCls)
        cache.put(cacheKey, resolved)
      } catch (error: RuntimeException) {
        Logger.error("ConfigApiImpl", "ConfigApi: uri=${key}", error)
        if (ApiRegistry.get(PlatformInfo::class.java).isLowRam()) {
          throw error
        }
      } catch (error: ReflectiveOperationException) {
        Logger.error("ConfigApiImpl", "ConfigApi: uri=${key}", error)
        if (ApiRegistry.get(PlatformInfo::class.java).isLowRam()) {
          throw error
        }
      } catch (error: Throwable) {
        Logger.error("ConfigApiImpl", "ConfigApi: uri=${key}", error)
      }
      // A failed or null resolution falls back to default and is not cached.
      return resolved ?: default
    }
  }

  /**
   * Returns a flow of the value for [key] that is updated when
   * [collectUpdates] receives a change for this key.
   * One underlying state flow is kept per key and default.
   */
  fun observe(key: String, default: Any?, kClass: KClass<*>): StateFlow<Any?> {
    validateKey(key);
    lock.read {
      // Creates the state flow on the first observe call; later calls reuse it.
      synchronized(subscriptions) {
        // The flow gets new config values from invalidateKeys()
        if (subscriptions[key]?.get(default) == null) {
          if (!subscriptions.containsKey(key)) {
            subscriptions[key] = HashMap()
          }
          subscriptions[key]?.run {
            val stateFlow = MutableStateFlow(default)
            // The current value is read before the flow is registered, so the first collector sees
            // config instead of the bare default. The nested read lock is reentrant.
            stateFlow.value = fetchValue(key, default, kClass)
            this[default] = Subscription2(kClass, stateFlow)
          }
        }
        return subscriptions[key]?.get(default)?.flow!!.asStateFlow()
      }
    }
  }

  override fun observeFloat(key: String, default: Float): Flow<Float> {
    return observe(key, default, Float::class) as Flow<Float>
  }

  override fun observeBoolean(key: String, default: Boolean): Flow<Boolean> {
    return observe(key, default, Boolean::class) as Flow<Boolean>
  }

  private fun getCached(key: String): Any? {
    // An empty key always reads as missing.
    return if (key.isEmpty()) null else values[key]
  }

  @Suppress("UNCHECKED_CAST")
  override fun getStringList(key: String): List<String>? {
    return readTyped(
      key,
      List::class.java,
      Types.newParameterizedType(VersionedValue::class.java, Types.newParameterizedType(List::class.java, String::class.java))
    ) as List<String>?
  }

  override fun getBoolean(key: String, default: Boolean): Boolean {
    return readTyped(
      key,
      Boolean::class.javaObjectType,
      Types.newParameterizedType(VersionedValue::class.java, Boolean::class.javaObjectType)
    ) as Boolean? ?: default
  }

  override fun getFloat(key: String, default: Float): Float {
    return readTyped(
      key,
      Float::class.javaObjectType,
      Types.newParameterizedType(VersionedValue::class.java, Float::class.javaObjectType)
    ) as Float? ?: default
  }

  override fun getInt(key: String, default: Int): Int {
    return readTyped(
      key,
      Int::class.javaObjectType,
      Types.newParameterizedType(VersionedValue::class.java, Int::class.javaObjectType)
    ) as Int? ?: default
  }

  override fun getLong(key: String, default: Long): Long {
    return readTyped(
      key,
      Long::class.javaObjectType,
      Types.newParameterizedType(VersionedValue::class.java, Long::class.javaObjectType)
    ) as Long? ?: default
  }

  override fun getString(key: String, default: String): String {
    return readString(key) ?: default
  }

  override fun readString(key: String): String? {
    return readTyped(key, String::class.java, Types.newParameterizedType(VersionedValue::class.java, String::class.java)) as String?
  }

  private fun readTyped(key: String, classType: Class<*>, codecType: Type): Any? {
    validateKey(key)
    lock.read {
      var typed: Any? = null
      try {
        val cacheKey = Cache.CacheKey(key, classType)
        val cached = cache.get(cacheKey)
        // As in fetchValue, a cached null is not a hit, so failed or null reads are retried.
        if (cached != null) return cached

        val raw = getCached(key) ?: return null
        typed = readRaw(raw, classType, codecType)
        cache.put(cacheKey, typed)
      } catch (error: RuntimeException) {
        Logger.error("ConfigApiImpl", "ConfigApi: uri=${key}", error)
        if (ApiRegistry.get(PlatformInfo::class.java).isLowRam()) {
          throw error
        }
      } catch (error: ReflectiveOperationException) {
        Logger.error("ConfigApiImpl", "ConfigApi: uri=${key}", error)
        if (ApiRegistry.get(PlatformInfo::class.java).isLowRam()) {
          throw error
        }
      } catch (error: Throwable) {
        Logger.error("ConfigApiImpl", "ConfigApi: uri=${key}", error)
      }
      // Null here means missing or failed; the typed getters turn it into their default.
      return typed
    }
  }

  @Suppress("UNCHECKED_CAST")
  private fun readRaw(raw: Any, cls: Class<*>, codecType: Type): Any? {
    when (raw) {
      is Map<*, *> -> {
        val adapter = moshi.adapter<Any>(codecType)
        val value = adapter.fromJsonValue(raw) as VersionedValue<*>?
        return value?.resolveValue()
      }

      is List<*> -> {
        // Map elements are resolved as versioned strings and other elements are converted to
        // strings, so the result is always a list of nullable strings.
        val res = raw.map { element ->
          if (element is Map<*, *>) {
            (moshi.adapter<Any>(Types.newParameterizedType(VersionedValue::class.java, String::class.java))
              .fromJsonValue(element) as VersionedValue<*>?)?.resolveValue() as String?
          } else {
            moshi.adapter<Any>(String::class.java, Util.NO_ANNOTATIONS, null).fromJsonValue(element) as String?
          }
        }
        // res is always a List, so any non-list target class fails here. For example, getString on
        // a list value throws and is then logged or rethrown by readTyped.
        if (!cls.isInstance(res)) {
          // A list of strings only satisfies list-typed reads.
          throw com.squareup.moshi.JsonDataException("Expected ${cls.simpleName} but was ${raw}")
        }
        return res
      }

      else -> return moshi.adapter<Any>(cls, Util.NO_ANNOTATIONS, null).fromJsonValue(raw)
    }
  }
}
