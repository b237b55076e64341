/*
 * Platform API that registers a provider factory for a class with a service registry.
 */
package app.registry;

import kotlin.jvm.functions.Function0;

import app.module3.PlatformApi;
import app.module3.ServiceRegistry;

public interface ProviderRegistry extends PlatformApi {
    void registerProvider(ServiceRegistry serviceRegistry, Class cls, Function0 function0);
}
