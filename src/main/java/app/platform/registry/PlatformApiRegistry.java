/*
 * Registration view bound to one module entry, used to add lazy service factories to a shared
 * PlatformRegistry. register stores one factory per class in the supplied modules map after
 * checking the platform-API rules. registerMulti appends factories to a per-class set in the
 * registry's listeners map.
 */
package app.platform.registry;

import app.counter.ModuleManager;

import app.module3.PlatformApi;
import app.module3.ServiceRegistry;

import glass.platform.registry.api.PlatformApiException;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function0;

public final class PlatformApiRegistry implements ServiceRegistry {
    public final PlatformRegistry registry;
    public final ModuleManager.Entry apiConfig;
    public final HashMap<Class<?>, PlatformRegistry.ServiceEntry<?>> modules;

    public PlatformApiRegistry(PlatformRegistry registry, ModuleManager.Entry apiConfig, HashMap<Class<?>, PlatformRegistry.ServiceEntry<?>> modules) {
        this.registry = registry;
        this.apiConfig = apiConfig;
        this.modules = modules;
    }

    /**
     * Throws PlatformApiException when a non-eager module registers a PlatformApi subtype, or when
     * the class already has a singleton; otherwise a later call for the same class replaces its
     * entry in modules.
     */
    @Override
    public final <T> void register(Class<T> c, Function0<? extends T> function) {
        try {
            PlatformRegistry registry = this.registry;
            registry.getClass();
            boolean assignableFrom = PlatformApi.class.isAssignableFrom(c);
            ModuleManager.Entry config = this.apiConfig;
            // Example: with eager false, registering any PlatformApi subtype fails, while plain
            // service classes pass this check.
            if (assignableFrom && !config.eager) {
                throw new PlatformApiException("Invalid API defined by " + config.name
                        + ". Platform apis can only be defined by platform modules.");
            }
            if (registry.singletons.containsKey(c)) {
                throw new PlatformApiException(config + ".module is redefining an existing API " + c);
            }
            PlatformRegistry.ServiceEntry entry = new PlatformRegistry.ServiceEntry<>(function, config, registry.statsTracker);
            this.modules.put(c, entry);
        } catch (Throwable throwable) {
            // The catch rethrows the same throwable unchanged, so callers see the
            // PlatformApiException itself.
            throw rethrow(throwable);
        }
    }

    public final <T> void registerMulti(Class<T> c, Function0<? extends T> function) {
        PlatformRegistry registry = this.registry;
        CopyOnWriteArraySet set = registry.listeners.get(c);
        // The per-class set is created on first use, and its copy-on-write design lets readers
        // iterate while factories are added.
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            registry.listeners.put(c, set);
        }
        set.add(new PlatformRegistry.LazyValue<>(function));
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
