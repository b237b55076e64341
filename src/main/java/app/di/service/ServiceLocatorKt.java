package app.di.service;

public final class ServiceLocatorKt {
    /**
     * Fails through requireApi if no FeatureConfig is registered.
     */
    public static final FeatureConfig provide() {
        return app.module3.ApiRegistry.requireApi(FeatureConfig.class);
    }

    /** The sign-in flows' settings (the same FeatureConfig), under the name the step-up listeners use. */
    public static final FeatureConfig getAuthConfig() {
        return provide();
    }
}
