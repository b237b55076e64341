/*
 * Holds the live config cache and broadcasts each change set as a pair of changed keys and a full
 * snapshot. track applies a new override map under the write lock but skips keys still pending in
 * configFlow, which the config module merges itself. Both paths end in publishChanges.
 * publishChanges emits at once when the shared flow accepts the entry; otherwise it folds the
 * entry into one pending pair and queues a coroutine that waits for the previous one before
 * emitting. The flow replays the latest pair to each new collector.
 */
package app.config7

import android.content.Context
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.Logger3

private const val LOG_TAG = "ConfigMap"

internal class ConfigStore(context: Context,
                         private val scope: CoroutineScope
): EventSink {
    private var reloadJob: Job? = null
    /**
     * Guards updates to cache, configFlow and overridesFlow; ConfigModule takes this lock as well.
     */
    val lock = ReentrantReadWriteLock()
    val cache = LinkedHashMap<String, Any?>()
    /**
     * Values waiting for the module to apply them; track leaves these keys alone until the map is
     * cleared.
     */
    val configFlow = MutableStateFlow<Map<String, Any?>>(emptyMap())
    val overridesFlow = MutableStateFlow<Map<String, Any?>>(emptyMap())
    private val changesFlow = MutableSharedFlow<Pair<List<String>, Map<String, Any?>>>(
        replay = 1
    )
    private val pendingChanges = AtomicReference<Pair<List<String>, Map<String, Any?>>?>()

    override fun track(map: Map<String, Any?>) {
        lock.writeLock().withLock {
            // Add missing config keys to ensure complete overrides
            val overrideMap = map.toMutableMap()

            // Every cached key that the new map lacks or sets to null is paired with null so that
            // it is dropped: cache {a=1, b=2} with map {b=3} becomes {b=3}, with changes [b, a].
            val missingConfigs = cache
                .filter { overrideMap[it.key] == null }
                .map { it.key to null }

            val incomingData = overrideMap + missingConfigs
            val changesList = mutableListOf<String>()
            val changedFailedParseRemote = mutableListOf<Triple<String, Any?, Any?>>()

            incomingData
                .filter { !configFlow.value.containsKey(it.key) }
                .forEach { (key, value) ->
                    val oldValue = cache[key]
                    when {
                        value == null && cache.containsKey(key) -> {
                            cache.remove(key)
                        }
                        oldValue != value -> {
                            cache[key] = value
                        }
                    }
                    if (oldValue != value) {
                        changedFailedParseRemote.add(Triple(key, oldValue, value))
                        changesList.add(key)
                    }
                }

            if (changedFailedParseRemote.isNotEmpty()) {
                changedFailedParseRemote
                    .chunked(10)
                    .forEachIndexed { index, changes ->
                        Logger3.log(LOG_TAG,
                            "CCM changes (${index + 1}/${(changedFailedParseRemote.size + 9) / 10}): ${changes.joinToString { "${it.first}: ${it.second} -> ${it.third}" }}"
                        )
                    }
            } else Logger3.log(LOG_TAG, "CCM changes: none")

            // The raw map is stored rather than the null-padded one, so the module's later merge
            // sees only the keys the caller sent.
            overridesFlow.value = map
            publishChanges(
                changesList,
                cache.toMap()
            )
        }
    }

    override fun eventFlow(): SharedFlow<Pair<List<String>, Map<String, Any?>>> {
        return changesFlow.asSharedFlow()
    }

    fun publishChanges(list: MutableList<String>, map: Map<String, Any?>) {
        val newEntry = Pair(list, map)
        // tryEmit returns false when the emit would have to suspend; only then does the queued
        // path below run.
        if (changesFlow.tryEmit(newEntry)) return // Try to emit instantly
        // Otherwise merge into the pending changes and emit them from a new coroutine
        val previousJob = reloadJob
        // Merging under the monitor joins the key lists and lets later map values win: ([a],
        // {a=1}) followed by ([b], {a=2, b=3}) gives ([a, b], {a=2, b=3}).
        synchronized(this) {
            val existingPair = pendingChanges.get()
            val debouncedPair = if (existingPair != null) {
                Pair(
                    existingPair.first + list,
                    existingPair.second + newEntry.second
                )
            } else newEntry

            pendingChanges.set(debouncedPair)
        }

        // Each job waits for the one before it, so emissions keep their order. A job that finds
        // the pending pair already taken by an earlier job emits nothing.
        reloadJob = scope.launch {
            previousJob?.join()
            pendingChanges.getAndSet(null)?.let { changesFlow.emit(it) }
        }
    }
}
