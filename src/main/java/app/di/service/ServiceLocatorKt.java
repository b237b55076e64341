package app.di.service;

public final class ServiceLocatorKt {
    /**
     * Fails through requireApi if no FeatureConfig is registered.
     */
    public static final FeatureConfig provide() {
        return app.module3.ApiRegistry.requireApi(FeatureConfig.class);
    }
}
