/*
 * Persists HTTP cookies in SharedPreferences and mirrors them into an in-memory backing
 * CookieStore that answers the lookups. Each override first calls ensureInitialized, which loads
 * the saved cookies under a mutex the first time it runs. Writes go through the change manager:
 * the cookie is saved to preferences, its creation time is recorded, and then the backing store is
 * updated. Reads drop cookies that SerializableHttpCookie reports as expired for the recorded
 * creation time. Every override blocks its calling thread with runBlocking.
 */
package glass.platform.networking.cookie

import android.content.SharedPreferences
import datastore.CallService
import app.module3.ApiRegistry
import networking.IdentityStateCollector
import logging.Logger3
import strings.AccessibilityStringHelper
import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex

class GlassCookieStore(
    internal val backingCookieStore: CookieStore = CookieManager().cookieStore,
    private val coroutineScope: CoroutineScope,
) : CookieStore {
    /**
     * Read and set only while the mutex is held inside ensureInitialized.
     */
    private var isInitialized = false
    internal lateinit var sharedPreferences: SharedPreferences
        private set

    private val cookieChangeManager = GlassCookieChangeManager(backingCookieStore, coroutineScope)
    private val mutex = Mutex()
    /**
     * Maps each cookie's name-plus-domain key to its creation time; a key with no entry is never
     * reported as expired by hasCookieExpired.
     */
    internal val cookieCreatedTimestampMap: MutableMap<String, Long> = ConcurrentHashMap()

    private fun toKey(name: String): String {
        return name
    }

    /**
     * Keys on both name and domain so that same-named cookies from different domains get separate
     * preference entries.
     */
    private fun toKey(name: String, domain: String): String {
        return AccessibilityStringHelper.concat(name, domain)
    }

    private fun toKey(cookie: HttpCookie): String {
        // A cookie with a null domain is keyed with an empty domain.
        return toKey(cookie.name, cookie.domain ?: "")
    }

    private fun deleteCookie(cookie: HttpCookie) {
        val key = toKey(cookie)
        sharedPreferences.edit().remove(key).apply()
        Logger3.debug(TAG, "Removed cookie $key")
    }

    private fun deleteCookies() {
        sharedPreferences.edit().clear().apply()
    }

    private fun hasCookieExpired(cookie: HttpCookie): Boolean {
        val key = toKey(cookie)
        // Without a recorded creation time there is nothing to measure max age against, so the
        // cookie is kept.
        val whenCreated = cookieCreatedTimestampMap[key] ?: return false
        return SerializableHttpCookie.hasCookieExpired(cookie.maxAge, whenCreated)
    }

    private fun saveCookie(cookie: HttpCookie) {
        val serializableCookie = SerializableHttpCookie.create(cookie)
        val encoded = SerializableHttpCookie.encode(serializableCookie)

        // The timestamp is recorded only after the preferences write has been queued, keeping the
        // map keyed the same way as the stored entry.
        migrateAndSaveCookie(cookie, encoded)
        cookieCreatedTimestampMap[toKey(cookie)] = serializableCookie.whenCreated
        Logger3.debug(TAG, "Saved cookie: ${cookie.name}")
    }

    private fun saveReconciledCookie(serializableCookie: SerializableHttpCookie) {
        val encoded = SerializableHttpCookie.encode(serializableCookie)
        val key = toKey(serializableCookie.cookie)
        sharedPreferences.edit().putString(key, encoded).apply()
    }

    override fun add(uri: URI, cookie: HttpCookie) {
        val value = cookie.value

        // Cookies with a null or blank value are neither persisted nor added to the backing store.
        if (value == null || value.isBlank()) {
            return
        }

        runBlocking {
            ensureInitialized()
            cookieChangeManager.onUpdateCookieStore(uri) {
                saveCookie(cookie)
                // Adds with a null URI, so the cookie is not tied to the request URI.
                backingCookieStore.add(null, cookie)
            }
        }
    }

    // Loads the persisted cookies into the backing store once, dropping the unreadable or expired ones.
    internal suspend fun ensureInitialized() {
        mutex.lock()
        try {
            if (isInitialized) {
                return
            }

            // Set before loading, so callers queued on the mutex return at once after this first
            // run.
            isInitialized = true

            sharedPreferences = ApiRegistry.getPlatformApi(CallService::class.java)
                .getSharedPrefs(IdentityStateCollector.Default)

            sharedPreferences.all.keys.forEach { key ->
                val json = sharedPreferences.getString(key, null)

                json?.let {
                    val serializableCookie = SerializableHttpCookie.decode(it)
                    val cookie = serializableCookie?.cookie

                    // A cookie whose creation time was reconciled is rewritten first; if it also
                    // fails the check below, it is then removed.
                    if (serializableCookie != null && serializableCookie.isWhenCreatedReconciled) {
                        // Persist the cookie again with its reconciled creation time.
                        Logger3.warn(TAG, "reconciled whenCreated ${cookie?.name}")
                        saveReconciledCookie(serializableCookie)
                    }

                    // Entries that fail to decode, have a blank value or have expired are deleted
                    // from preferences and are not loaded.
                    if (serializableCookie == null || cookie == null || cookie.value.isBlank() || serializableCookie.hasExpired()) {
                        val hasCookieExpired = serializableCookie?.hasExpired()?.toString() ?: "null"
                        Logger3.error(TAG, "couldn't load $key or is expired $hasCookieExpired, removing", null)
                        sharedPreferences.edit().remove(key).apply()
                        return@forEach
                    }

                    Logger3.info(TAG, "loaded ${cookie.name}")
                    backingCookieStore.add(null, cookie)
                    // Seeds the timestamp map so that get and getCookies can filter these cookies
                    // later.
                    cookieCreatedTimestampMap[toKey(cookie)] = serializableCookie.whenCreated
                }
            }
        } finally {
            mutex.unlock()
        }
    }

    override fun get(uri: URI): List<HttpCookie> {
        return runBlocking {
            ensureInitialized()
            backingCookieStore.get(uri).filterNot { cookie -> hasCookieExpired(cookie) }
        }
    }

    override fun getCookies(): List<HttpCookie> {
        return runBlocking {
            ensureInitialized()
            backingCookieStore.cookies.filterNot { cookie -> hasCookieExpired(cookie) }
        }
    }

    override fun getURIs(): List<URI> {
        return runBlocking {
            ensureInitialized()
            backingCookieStore.getURIs()
        }
    }

    /**
     * For a cookie named sid with domain d, the entry under the bare key sid is removed and the
     * encoded value is stored under the name-and-domain key, all in one edit.
     */
    internal fun migrateAndSaveCookie(cookie: HttpCookie, encoded: String?) {
        // Migration code to delete cookie with name as key and persist it again under the name and domain key.
        sharedPreferences.edit().remove(cookie.name).putString(toKey(cookie), encoded).apply()
    }

    override fun remove(uri: URI, cookie: HttpCookie): Boolean {
        return runBlocking {
            ensureInitialized()
            cookieChangeManager.onUpdateCookieStore(uri) {
                deleteCookie(cookie)
                // The timestamp is dropped together with the stored entry so that a cookie
                // re-added later starts with a fresh creation time.
                cookieCreatedTimestampMap.remove(toKey(cookie))
                backingCookieStore.remove(null, cookie)
            }
        }
    }

    override fun removeAll(): Boolean {
        return runBlocking {
            ensureInitialized()
            // Passes a null URI because clearing the store is not tied to any one site.
            cookieChangeManager.onUpdateCookieStore(null) {
                deleteCookies()
                cookieCreatedTimestampMap.clear()
                backingCookieStore.removeAll()
            }
        }
    }

    companion object {
        private const val TAG = "GlassCookieStore"
    }
}
