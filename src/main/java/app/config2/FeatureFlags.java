package app.config2;

/**
 * Platform feature switches read from remote config.
 */
public interface FeatureFlags {
    int getBundleSizeThresholdInKb();

    int getMinNumberOfFragments();

    boolean isAllImageTypesEnabled();

    boolean isBaggageHeaderEnabled();

    boolean isDiagnosticLogEnabled();

    boolean isFragmentStackStateLoggingEnabled();

    boolean isImageScaleStatusManualEnabled();

    boolean isImageScaleStatusUnscaledEnabled();

    boolean isNavigationSafeNoopEnabled();

    boolean isPharmacyNotificationEnabled();

    boolean isViewLayerTraceParentEnabled();
}
