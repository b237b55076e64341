package app.services;

import app.lambda.LambdaFunctionWrapper;
import app.startup.ListWrapper;

import com.miroro.android.seller.MainApplication;

public final class AppComponents {

    public final ListWrapper coreModules;
    public final ServiceRegistry registry;
    public final ServiceListFactory appSettings;

    public AppComponents(MainApplication application) {
        // Each instance builds its own CoreModules and registry, so two AppComponents share none
        // of those dependencies.
        this.registry = new ServiceRegistry(new CoreModules(application));
        this.coreModules = new ListWrapper();
        this.appSettings = ServiceListFactory.INSTANCE;
    }

    public final LambdaFunctionWrapper getGateway() {
        // Returns the shared singleton, not a per-instance field.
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
