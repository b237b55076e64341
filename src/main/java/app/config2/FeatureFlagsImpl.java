/*
 * Backs the FeatureFlags getters with eleven ConfigProperty objects, each created in the
 * constructor from a preference key and a default. A getter reads its property through getValue
 * with this instance and the KProperty at its own index in $$delegatedProperties, then unboxes to
 * boolean or int. Seven flags and both ints have fixed defaults. Only the fragment-stack logging
 * and baggage header flags can take a caller-supplied default, selected by bits of defaultsMask.
 */
package app.config2;

import app.config.api.PreferenceDelegatesKt;
import scan.engine.ConfigProperty;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

public final class FeatureFlagsImpl implements FeatureFlags {
    /**
     * Index order: 0 diagnostic log, 1 manual scale status, 2 unscaled scale status, 3
     * navigate-safe no-op, 4 pharmacy notification, 5 fragment stack logging, 6 bundle size
     * threshold, 7 minimum fragments, 8 view traceparent, 9 baggage header, 10 all image types.
     * Getters use these positions directly, so inserting or reordering entries requires updating
     * every affected getter.
     */
    public static final KProperty<?>[] $$delegatedProperties = {ScheduledExecutorProvider.propertyReference(FeatureFlagsImpl.class, "isDiagnosticLogEnabled", "isDiagnosticLogEnabled()Z", 0), ScheduledExecutorProvider.propertyReference(FeatureFlagsImpl.class, "isImageScaleStatusManualEnabled", "isImageScaleStatusManualEnabled()Z", 0), ScheduledExecutorProvider.propertyReference(FeatureFlagsImpl.class, "isImageScaleStatusUnscaledEnabled", "isImageScaleStatusUnscaledEnabled()Z", 0), ScheduledExecutorProvider.propertyReference(FeatureFlagsImpl.class, "isNavigationSafeNoopEnabled", "isNavigationSafeNoopEnabled()Z", 0), ScheduledExecutorProvider.propertyReference(FeatureFlagsImpl.class, "isPharmacyNotificationEnabled", "isPharmacyNotificationEnabled()Z", 0), ScheduledExecutorProvider.propertyReference(FeatureFlagsImpl.class, "isFragmentStackStateLoggingEnabled", "isFragmentStackStateLoggingEnabled()Z", 0), ScheduledExecutorProvider.propertyReference(FeatureFlagsImpl.class, "bundleSizeThresholdInKb", "getBundleSizeThresholdInKb()I", 0), ScheduledExecutorProvider.propertyReference(FeatureFlagsImpl.class, "minNumberOfFragments", "getMinNumberOfFragments()I", 0), ScheduledExecutorProvider.propertyReference(FeatureFlagsImpl.class, "isViewLayerTraceParentEnabled", "isViewLayerTraceParentEnabled()Z", 0), ScheduledExecutorProvider.propertyReference(FeatureFlagsImpl.class, "isBaggageHeaderEnabled", "isBaggageHeaderEnabled()Z", 0), ScheduledExecutorProvider.propertyReference(FeatureFlagsImpl.class, "isAllImageTypesEnabled", "isAllImageTypesEnabled()Z", 0)};
    public final ConfigProperty bundleSizeThresholdInKb;
    public final ConfigProperty diagnosticLogEnabled;
    public final ConfigProperty fragmentStackStateLoggingEnabled;
    public final ConfigProperty imageScaleStatusManualEnabled;
    public final ConfigProperty imageScaleStatusUnscaledEnabled;
    public final ConfigProperty navigationSafeNoopEnabled;
    public final ConfigProperty pharmacyNotificationEnabled;
    public final ConfigProperty minNumberOfFragments;
    public final ConfigProperty viewLayerTraceParentEnabled;
    public final ConfigProperty baggageHeaderEnabled;
    public final ConfigProperty allImageTypesEnabled;

    public FeatureFlagsImpl() {
        // Mask 511 sets every bit from 1 through 256, including 32 and 128, so both null arguments
        // are ignored and both flags default to false.
        this(null, null, 511);
    }

    /**
     * Bit 32 of defaultsMask drops fragmentStackStateLogging and bit 128 drops baggageHeader, and
     * other bits are not read. For example, (TRUE, TRUE, 128) keeps the fragment-stack default
     * true but resets the baggage default to false, because 128 & 32 is 0 and 128 & 128 is not.
     */
    public FeatureFlagsImpl(Boolean fragmentStackStateLogging, Boolean baggageHeader, int defaultsMask) {
        boolean defaultEnabled = false;
        Boolean fragmentStackStateLoggingOverride = (defaultsMask & 32) != 0 ? null : fragmentStackStateLogging;
        Boolean baggageHeaderOverride = (defaultsMask & 128) != 0 ? null : baggageHeader;
        // booleanPreference takes the key first and the default second, the reverse of
        // intPreference.
        this.diagnosticLogEnabled = PreferenceDelegatesKt.booleanPreference("platform.savestate.diagnostic.log.enabled", false);
        this.imageScaleStatusManualEnabled = PreferenceDelegatesKt.booleanPreference("platform.diagnostics.image.scaleStatusManual.enabled", false);
        this.imageScaleStatusUnscaledEnabled = PreferenceDelegatesKt.booleanPreference("platform.diagnostics.image.scaleStatusUnscaled.enabled", false);
        this.navigationSafeNoopEnabled = PreferenceDelegatesKt.booleanPreference("platform.navigation.navigateSafe.noop.enabled", false);
        this.pharmacyNotificationEnabled = PreferenceDelegatesKt.booleanPreference("feature.pharmacy.isNotificationEnabled", false);
        // Falls back to false when the override is null, whether from bit 32 or a null argument.
        this.fragmentStackStateLoggingEnabled = PreferenceDelegatesKt.booleanPreference("platform.app.fragment.stack.state.analytics.enabled", fragmentStackStateLoggingOverride != null ? fragmentStackStateLoggingOverride.booleanValue() : defaultEnabled);
        // intPreference takes the default before the key: 100 for the bundle size threshold here,
        // 12 for the minimum fragment count below.
        this.bundleSizeThresholdInKb = PreferenceDelegatesKt.intPreference(100, "platform.savestate.diagnostic.bundle.size.threshold");
        this.minNumberOfFragments = PreferenceDelegatesKt.intPreference(12, "platform.app.fragment.stack.state.analytics.minNumberOfFragments");
        this.viewLayerTraceParentEnabled = PreferenceDelegatesKt.booleanPreference("platform.tracing.traceparent.view.enabled", false);
        // Same fallback as the fragment-stack flag, controlled by bit 128.
        this.baggageHeaderEnabled = PreferenceDelegatesKt.booleanPreference("platform.tracing.header.baggage.enabled", baggageHeaderOverride != null ? baggageHeaderOverride.booleanValue() : defaultEnabled);
        this.allImageTypesEnabled = PreferenceDelegatesKt.booleanPreference("platform.image.allImageTypes.enabled", false);
    }

    @Override // app.config2.FeatureFlags
    public int getBundleSizeThresholdInKb() {
        // Reads index 6, and any Number returned is narrowed with intValue.
        return ((Number) this.bundleSizeThresholdInKb.getValue(this, $$delegatedProperties[6])).intValue();
    }

    @Override // app.config2.FeatureFlags
    public int getMinNumberOfFragments() {
        return ((Number) this.minNumberOfFragments.getValue(this, $$delegatedProperties[7])).intValue();
    }

    @Override // app.config2.FeatureFlags
    public boolean isAllImageTypesEnabled() {
        return ((Boolean) this.allImageTypesEnabled.getValue(this, $$delegatedProperties[10])).booleanValue();
    }

    @Override // app.config2.FeatureFlags
    public boolean isBaggageHeaderEnabled() {
        // Index 9 is the baggage header entry, and each getter's index must match its entry in
        // $$delegatedProperties.
        return ((Boolean) this.baggageHeaderEnabled.getValue(this, $$delegatedProperties[9])).booleanValue();
    }

    @Override // app.config2.FeatureFlags
    public boolean isDiagnosticLogEnabled() {
        return ((Boolean) this.diagnosticLogEnabled.getValue(this, $$delegatedProperties[0])).booleanValue();
    }

    @Override // app.config2.FeatureFlags
    public boolean isFragmentStackStateLoggingEnabled() {
        return ((Boolean) this.fragmentStackStateLoggingEnabled.getValue(this, $$delegatedProperties[5])).booleanValue();
    }

    @Override // app.config2.FeatureFlags
    public boolean isImageScaleStatusManualEnabled() {
        return ((Boolean) this.imageScaleStatusManualEnabled.getValue(this, $$delegatedProperties[1])).booleanValue();
    }

    @Override // app.config2.FeatureFlags
    public boolean isImageScaleStatusUnscaledEnabled() {
        return ((Boolean) this.imageScaleStatusUnscaledEnabled.getValue(this, $$delegatedProperties[2])).booleanValue();
    }

    @Override // app.config2.FeatureFlags
    public boolean isNavigationSafeNoopEnabled() {
        return ((Boolean) this.navigationSafeNoopEnabled.getValue(this, $$delegatedProperties[3])).booleanValue();
    }

    @Override // app.config2.FeatureFlags
    public boolean isPharmacyNotificationEnabled() {
        return ((Boolean) this.pharmacyNotificationEnabled.getValue(this, $$delegatedProperties[4])).booleanValue();
    }

    @Override // app.config2.FeatureFlags
    public boolean isViewLayerTraceParentEnabled() {
        return ((Boolean) this.viewLayerTraceParentEnabled.getValue(this, $$delegatedProperties[8])).booleanValue();
    }
}
