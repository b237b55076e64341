/*
 * Registers the given modules with the platform registry, brings them up in two passes, then logs
 * and reports how long each took. Each module becomes a manager entry tied to the registry's
 * shared ref counter. The registry then becomes ApiRegistry's static registry, with the main
 * thread and context set. Eager entries that are still uninitialized are initialized first and
 * their singletons merged, and those providing an EagerInitApi type are started. Then every entry
 * still uninitialized is initialized. Finally the timing records in EntryIndex are logged in
 * EntryOrdering order, cleared, and sent as one performance event.
 */
package app.startup3;

import app.analytics.events.AnalyticsTracker;
import app.analytics.events.PerformanceEvent;
import app.counter.CacheEntry;
import app.counter.CounterDecrement;
import app.counter.CounterIncrement;
import app.counter.EntryIndex;
import app.counter.EntryOrdering;
import app.counter.ModuleManager;
import app.module3.ApiRegistry;
import app.module3.EagerInitApi;
import app.module3.Module;
import app.platform.registry.PlatformRegistry;
import app.platform.registry.RefCounter;
import logging.Logger3;
import app.startup7.AppInitializer;

import android.app.Application;
import android.os.Looper;

import com.miroro.analytics.schema.ContextEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class AppModulesStartupTask implements AppInitializer {
    public final List<Module> modules;
    public final PlatformRegistry moduleRegistry;

    public AppModulesStartupTask(PlatformRegistry moduleRegistry, List<? extends Module> modules) {
        this.moduleRegistry = moduleRegistry;
        this.modules = (List<Module>) modules;
    }

    @Override // app.startup7.AppInitializer
    public void initialize(Application application) {
        // Each module is wrapped in a new entry whose increment and decrement callbacks share the
        // registry's one RefCounter. A module listed twice therefore gets two entries.
        for (Module module : this.modules) {
            ModuleManager manager = this.moduleRegistry.moduleManager;
            RefCounter refCounter = manager.refCounter;
            ModuleManager.Entry moduleEntry = new ModuleManager.Entry(module, false, new CounterIncrement(refCounter), new CounterDecrement(refCounter));
            manager.entries.add(moduleEntry);
        }
        // The registry becomes ApiRegistry's static registry and gets the main thread and
        // application context before any initModule call below.
        ApiRegistry.registry = this.moduleRegistry;
        this.moduleRegistry.mainThread = Looper.getMainLooper().getThread();
        this.moduleRegistry.context = application;
        // Collects the eager entries whose provided API classes include an EagerInitApi type. They
        // are started only after the eager pass.
        ArrayList earlyEntries = new ArrayList();
        PlatformRegistry platformRegistry = this.moduleRegistry;
        ModuleManager moduleManager = platformRegistry.moduleManager;
        ArrayList eagerEntries = new ArrayList();
        Iterator entryIterator = moduleManager.entries.iterator();
        while (entryIterator.hasNext()) {
            Object next = entryIterator.next();
            // Only eager entries still in the Uninitialized state are picked, so an entry already
            // past that state is not initialized again.
            if (((ModuleManager.Entry) next).eager && ((ModuleManager.Entry) next).state == ModuleManager.State.Uninitialized) {
                eagerEntries.add(next);
            }
        }
        Iterator eagerIterator = eagerEntries.iterator();
        while (eagerIterator.hasNext()) {
            ModuleManager.Entry entry = (ModuleManager.Entry) eagerIterator.next();
            // initModule returns the singletons the entry provides, keyed by class. They are
            // merged into the registry's singletons before the next entry is initialized.
            HashMap initialized = platformRegistry.initModule(entry, application);
            platformRegistry.singletons.putAll(initialized);
            if (!initialized.isEmpty()) {
                Iterator providedIterator = initialized.entrySet().iterator();
                // Modules providing an eager API are started right away
                while (true) {
                    if (!providedIterator.hasNext()) {
                        break;
                    } else if (EagerInitApi.class.isAssignableFrom((Class) ((Map.Entry) providedIterator.next()).getKey())) {
                        earlyEntries.add(entry);
                        break;
                    }
                }
            }
        }
        // Eager-API entries are started only after every eager entry has been set
        // up, so they can see all eager singletons.
        Iterator earlyIterator = earlyEntries.iterator();
        while (earlyIterator.hasNext()) {
            ((ModuleManager.Entry) earlyIterator.next()).start(application);
        }
        // Second pass: every entry still Uninitialized after the eager pass, eager or not, is
        // initialized now. Entries that have left that state are skipped.
        ModuleManager remainingManager = this.moduleRegistry.moduleManager;
        ArrayList remainingEntries = new ArrayList();
        Iterator remainingIterator = remainingManager.entries.iterator();
        while (remainingIterator.hasNext()) {
            Object next = remainingIterator.next();
            if (((ModuleManager.Entry) next).state == ModuleManager.State.Uninitialized) {
                remainingEntries.add(next);
            }
        }
        Iterator pendingIterator = remainingEntries.iterator();
        while (pendingIterator.hasNext()) {
            this.moduleRegistry.singletons.putAll(this.moduleRegistry.initModule((ModuleManager.Entry) pendingIterator.next(), application));
        }
        // Static map whose values are timing records. A record's key names the module, and its
        // priority holds the elapsed time that is logged in ms.
        LinkedHashMap timings = EntryIndex.entries;
        Collection values = timings.values();
        ArrayList measuredEntries = new ArrayList();
        Iterator valueIterator = values.iterator();
        while (true) {
            boolean hasNext = valueIterator.hasNext();
            if (!hasNext) {
                break;
            }
            Object next = valueIterator.next();
            CacheEntry cacheEntry = (CacheEntry) next;
            // A record with a null priority is logged as unmeasured and kept out of both the
            // sorted list and the report.
            if (cacheEntry.priority == null) {
                Logger3.log("ModuleStartupTracker", "Could not calculate elapsed time for " + cacheEntry.key);
            }
            if (cacheEntry.priority != null) {
                measuredEntries.add(next);
            }
        }
        final EntryOrdering entryOrdering = new EntryOrdering<>();
        // sortedWith returns a new list in EntryOrdering order and leaves measuredEntries
        // unchanged.
        List sortedEntries = CollectionsKt.sortedWith(measuredEntries, entryOrdering);
        Iterator sortedIterator = sortedEntries.iterator();
        while (sortedIterator.hasNext()) {
            CacheEntry sortedEntry = (CacheEntry) sortedIterator.next();
            Logger3.log("ModuleStartupTracker", "Module " + sortedEntry.key + " onCreate startup time: " + sortedEntry.priority + "ms");
        }
        // The shared timing map is emptied after logging, so these records are not logged or
        // reported again by a later call.
        timings.clear();
        // collectionSizeOrDefault gives the sorted list's size as the initial capacity. The
        // default of 10 applies only to an iterable that is not a collection.
        ArrayList reportData = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedEntries, 10));
        Iterator reportIterator = sortedEntries.iterator();
        while (reportIterator.hasNext()) {
            CacheEntry reportEntry = (CacheEntry) reportIterator.next();
            Map map = new LinkedHashMap();
            Number elapsed = reportEntry.priority;
            // Every record here has a non-null priority, so each map gets both fields. For
            // example, a record with key k and priority 42 becomes {moduleName=k, elapsedTime=42}.
            if (elapsed != null) {
                long longValue = elapsed.longValue();
                map.put("moduleName", reportEntry.key);
                map.put("elapsedTime", longValue);
            }
            reportData.add(map);
        }
        // All per-module maps go into one appModules performance event under the key data, which
        // is sent through the platform AnalyticsTracker.
        PerformanceEvent performanceEvent = new PerformanceEvent("appModules", null, ContextEnum.walmartApp, 0L, null, TuplesKt.to("data", reportData));
        ApiRegistry.getPlatformApi(AnalyticsTracker.class).track(performanceEvent);
    }

    @Override // app.startup7.AppInitializer
    public String getTag() {
        return "WalmartApplication-Create-AppModules";
    }
}
