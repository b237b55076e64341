/*
 * Holds the APIs and capabilities that modules register and builds each one lazily on first
 * lookup, caching it per entry. getApi makes sure the owning module is started before building its
 * API. initModule runs a module's initialize with a PlatformApiRegistry and records how long
 * creation took. context and mainThread are lateinit and must be assigned before getApi is called.
 */
package app.platform.registry

import android.content.Context
import android.os.SystemClock
import app.counter.CacheEntry
import app.counter.EntryIndex
import app.counter.ModuleManager
import app.module3.ApiProvider
import app.module3.Module
import app.module3.PlatformApi
import glass.platform.registry.api.PlatformApiException
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

internal class PlatformRegistry(modules: List<Module>) : ApiProvider {

    @JvmField
    val moduleManager = ModuleManager(modules)

    /**
     * Keyed by API class; getApi returns null for any class with no entry here.
     */
    @JvmField
    val singletons = ConcurrentHashMap<Class<*>, ServiceEntry<*>>()
    /**
     * Keyed by capability class; each value is a set of lazily built capabilities, and
     * getCapabilities resolves the whole set at once.
     */
    @JvmField
    val listeners = ConcurrentHashMap<Class<*>, CopyOnWriteArraySet<LazyValue<*>>>()
    @JvmField
    val statsTracker = RefCounter()

    lateinit var context: Context
    lateinit var mainThread: Thread

    @Suppress("UNCHECKED_CAST")
    override fun <Capability : Any> getCapabilities(capabilityClass: Class<Capability>): Set<Capability> {
        // Each LazyValue is locked on its own while its factory runs, so concurrent callers build
        // it once and share the cached instance. A class with no entry gives an empty set.
        return listeners[capabilityClass]?.map { lazyValue ->
            lazyValue as LazyValue<Any>
            synchronized(lazyValue) {
                lazyValue.cached?.get() ?: run {
                    val api = lazyValue.factory()
                    lazyValue.cached = AtomicReference(api)
                    api
                }
            }
        }?.toSet() as Set<Capability>? ?: emptySet()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <ApiType : Any> getApi(capabilityClass: Class<ApiType>): ApiType? {
        val entry = singletons[capabilityClass] as ServiceEntry<Any>? ?: return null

        // On the main thread, start is called directly. From another thread, the caller blocks on
        // the Main dispatcher to start the module, unless the module is already Starting or
        // Started.
        val currentThread = Thread.currentThread()
        if (currentThread === mainThread) {
            entry.module.start(context)
        } else {
            val state = entry.module.state
            if (state !== ModuleManager.State.Starting && state !== ModuleManager.State.Started) {
                runBlocking(kotlinx.coroutines.Dispatchers.Main) {
                    entry.module.start(context)
                }
            }
        }
        // The owner's counter rises only when the factory actually runs, not on cached hits, so it
        // counts created instances.
        return synchronized(entry) {
            entry.cached?.get() ?: run {
                val api = entry.factory()
                entry.cached = AtomicReference(api)
                entry.owner.counter.incrementAndGet()
                api
            }
        } as ApiType
    }

    override fun <PlatformApiType : PlatformApi> getPlatformApi(capabilityClass: Class<PlatformApiType>): PlatformApiType {
        return getApi(capabilityClass)
            ?: throw PlatformApiException("$capabilityClass not found")
    }

    fun initModule(module: ModuleManager.Entry, context: Context): HashMap<Class<*>, ServiceEntry<*>> {
        // A fresh map for each module, shared with PlatformApiRegistry and returned after
        // initialize, so the caller receives whatever was put in it during creation.
        val map = HashMap<Class<*>, ServiceEntry<*>>()
        val platformApiRegistry = PlatformApiRegistry(
            this,
            module,
            map,
        )
        synchronized(module) {
            // Record how long the module takes to be created
            val tag = module.module.TAG
            val statMap = EntryIndex.entries
            val stat = statMap[tag] ?: CacheEntry(tag)
            stat.timestamp = SystemClock.elapsedRealtime()
            statMap[tag] = stat
            module.module.initialize(context, platformApiRegistry)
            module.state = ModuleManager.State.Created
            val endStat = statMap[module.module.TAG]
                ?: throw IllegalStateException("onModuleCreateEnd called without matching value found in statMap")
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val startTime = endStat.timestamp
            // The stored priority is the elapsed time in milliseconds; for example, a start of
            // 1000 and an end of 1250 give 250. A timestamp of Long.MIN_VALUE skips this step.
            if (startTime != Long.MIN_VALUE) {
                endStat.priority = elapsedRealtime - startTime
            }
        }
        return map
    }

    class LazyValue<T : Any>(val factory: () -> T) {
        var cached: AtomicReference<T>? = null
    }

    class ServiceEntry<T : Any>(
        val factory: () -> T,
        val module: ModuleManager.Entry,
        val owner: RefCounter,
    ) {
        var cached: AtomicReference<T>? = null
    }
}
