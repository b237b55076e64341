package app.registry;

import kotlin.jvm.functions.Function0;

import app.module3.ServiceModule;
import app.module3.ServiceRegistry;

/**
 * Module that registers provider factories into a service registry.
 */
public interface ProviderRegistry extends ServiceModule {
    void registerProvider(ServiceRegistry serviceRegistry, Class cls, Function0 function0);
}
