/*
 * Creates the app's top-level components from the application and hands them out through getters.
 * The registry is built over a fresh CoreModules, so its modules draw their shared dependencies
 * from that single set.
 */
package app.services;

import app.config7.SettingsProvider;
import app.configsource.AppConfigSource;
import app.lambda.LambdaFunctionWrapper;
import app.startup.ListWrapper;

import com.miroro.android.seller.MainApplication;

public final class AppComponents {

    public final ListWrapper coreModules;
    public final ServiceRegistry registry;
    public final ServiceListFactory appSettings;
    /**
     * The app's bootstrap settings source, of the kind the kept ConfigModule of the registry serves;
     * the startup loads its settings through getConfig().
     */
    public final SettingsProvider config;

    public AppComponents(MainApplication application) {
        this.registry = new ServiceRegistry(new CoreModules(application));
        this.coreModules = new ListWrapper();
        this.appSettings = ServiceListFactory.INSTANCE;
        // A separate AppConfigSource instance from the one that ServiceRegistry wraps in its kept
        // ConfigModule.
        this.config = new AppConfigSource();
    }

    public final SettingsProvider getConfig() {
        return config;
    }

    public final LambdaFunctionWrapper getGateway() {
        // Returns the shared singleton rather than a field, so every AppComponents hands out the
        // same gateway.
        return LambdaFunctionWrapper.INSTANCE;
    }

    public final ListWrapper getCoreModules() {
        return coreModules;
    }

    public final ServiceListFactory getAppSettings() {
        return appSettings;
    }

    public final ServiceRegistry getRegistry() {
        return registry;
    }
}
