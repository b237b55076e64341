/*
 * Wraps each cookie-store mutation so that changes to cookies named in the cookie config are
 * detected and acted on. onUpdateCookieStore, synchronized on the instance, snapshots the backing
 * store before and after running the caller's update and compares values per cookie name. It then
 * logs added, removed or changed names through LogSink, and, for names on the config-update list,
 * selects the new value and launches an ExpoConfigRepository load. Both paths are gated by flags
 * read from CookieConfigProvider on every call, and launched work runs on the supplied scope plus
 * Dispatchers.IO.
 */
package glass.platform.networking.cookie

import java.net.CookieStore
import java.net.URI

import logging.LogTagged
import logging.Logger3 as Logger
import logging.Logger2 as SimpleLogTagged

import app.module3.ApiRegistry

import app.config.api.ExpoConfigRepository

import app.networking.config.CookieConfigProvider

import events.EventSource

import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class GlassCookieChangeManager(
        private val backingCookieStore: CookieStore,
        private val coroutineScope: CoroutineScope
) : LogTagged by SimpleLogTagged("GlassCookieChangeManager"), CoroutineScope by coroutineScope + Dispatchers.IO {

    /**
     * Appends value under key, creating the list on first use; duplicate values are kept.
     */
    private fun MutableMap<String, MutableList<String>>.add(key: String, value: String) {
        val set: MutableList<String> = get(key) ?: mutableListOf()
        set.add(value)
        this[key] = set
    }

    private fun notifyIfCookiesChanged(uri: URI?, newXpaCookieValue: String?) {
        // select is called on the caller's thread, while load is launched on the IO-dispatched
        // scope and can finish after onUpdateCookieStore has returned.
        if (CookieConfigProvider.getCookieConfig().isCookieChangeConfigUpdateEnabled()) {
            ApiRegistry.getPlatformApi(ExpoConfigRepository::class.java).select(newXpaCookieValue)
            launch {
                ApiRegistry
                        .getPlatformApi(ExpoConfigRepository::class.java)
                        .load(uri?.toString())
            }
        }
    }

    private fun trackCookieChanges(cookieChanges: Map<String, List<String>>, uri: URI?) {
        // Rechecked because the diff also runs when only config update is enabled, and event can
        // still be non-empty whenever the logging list has entries.
        if (CookieConfigProvider.getCookieConfig().isCookieChangeLoggingEnabled()) {
            ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
                "cookie update",
                DiagnosticMetaData(
                    EventSource.PLATFORM,
                    TAG
                ).withExtras(cookieChanges)
                    .withExtra(uri?.toString(), "url"),
                "Cookie change occurred"
            )
        }
    }

    /**
     * Runs [updateCookieStore] and reports changes of the configured cookies between the store's
     * state before and after it.
     */
    @Synchronized
    internal fun <T> onUpdateCookieStore(uri: URI?, updateCookieStore: () -> T): T {
        // When neither flag is on, no snapshots are taken and the update simply runs.
        if (!CookieConfigProvider.getCookieConfig().isCookieChangeLoggingEnabled() && !CookieConfigProvider.getCookieConfig().isCookieChangeConfigUpdateEnabled()) {
            return updateCookieStore()
        }
        // Keep track of what the cookie store looked like before the change.
        val beforeCookies = backingCookieStore.cookies.toList()

        // Update the cookie store
        val updateCookieStoreReturnValue = updateCookieStore()

        // Keep track of what the cookie store looks like _after_ the change.
        val afterCookies = backingCookieStore.cookies.toList()

        var hasCookieChanged = false
        var newXpaIdValue: String? = null

        // Each list becomes a map to true so that membership is a lookup; a name may appear in
        // both maps.
        val monitoredCookies = CookieConfigProvider.getCookieConfig().getCookieChangeLoggingList().associateWith { true }
        val ignoredCookies = CookieConfigProvider.getCookieConfig().getCookieChangeConfigUpdateList().associateWith { true }
        // Concatenating both snapshots lets groupBy put the before and after states of a name in
        // one group.
        val allCookies = beforeCookies + afterCookies
        val monitoredPairs = allCookies.filter {
            monitoredCookies[it.name] == true ||
                ignoredCookies[it.name] == true
        }.groupBy {
            it.name
        }.filterValues {
            // A single cookie of a name was only present before or only after the update.
            if (it.size == 1) {
                return@filterValues true
            }

            // Example: before sid=a and after sid=a give one distinct value and are dropped;
            // before sid=a and after sid=b give two and are kept.
            it.distinctBy { cookie -> cookie.value }.size > 1
        }

        // Flattening the kept groups back to names yields each changed name once.
        val changedKeys = monitoredPairs.flatMap {
            it.value
        }.map {
            it.name
        }.distinct()

        val event = mutableMapOf<String, MutableList<String>>()

        // firstOrNull takes the first cookie of that name in each snapshot, so when several
        // cookies share a name only the first in each decides the outcome.
        changedKeys.forEach { key ->
            val beforeValue = beforeCookies.firstOrNull { key == it.name }?.value
            val afterValue = afterCookies.firstOrNull { key == it.name }?.value

            // Example: absent before and present after gives cookie_added; present before and
            // absent after gives cookie_removed; present in both gives cookie_changed.
            if (monitoredCookies[key] == true) {
                if (beforeValue == null && afterValue != null) {
                    event.add("cookie_added", key)
                } else if (beforeValue != null && afterValue == null) {
                    event.add("cookie_removed", key)
                } else {
                    event.add("cookie_changed", key)
                }
            }

            // Only a notifying cookie that has changed is reported.
            hasCookieChanged = hasCookieChanged || ignoredCookies[key] == true
            if (ignoredCookies[key] == true) {
                Logger.logVerbose(TAG, "notifying: $key")
                // This ends as the after value of the last notifying key processed. It
                // is null if that cookie was removed.
                newXpaIdValue = afterValue
            }
        }
        // The log event is only sent when at least one name on the logging list changed.
        if (event.isNotEmpty()) {
            trackCookieChanges(event, uri)
        }

        // Set only when a name on the config-update list changed, even if the logging list saw
        // nothing.
        if (hasCookieChanged) {
            notifyIfCookiesChanged(uri, newXpaIdValue)
        }

        return updateCookieStoreReturnValue
    }
}
