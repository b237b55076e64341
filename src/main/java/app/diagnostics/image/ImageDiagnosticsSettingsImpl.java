/*
 * Reads three image diagnostics settings through preference-backed delegates, so each getter
 * returns the stored value at call time, or the default when nothing is stored. Every getter calls
 * getValue on its own ConfigProperty, passing this instance and the matching KProperty from
 * delegatedProperties.
 */
package app.diagnostics.image;

import app.config.api.PreferenceDelegatesKt;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

import scan.engine.ConfigProperty;

/**
 * Default impl for {@link ImageDiagnosticsSettings}
 */
public final class ImageDiagnosticsSettingsImpl implements ImageDiagnosticsSettings {
    /**
     * Order matters: index 0 is isLoggingEnabled, 1 is logThresholdInBytes, 2 is
     * isRemoteImageAcceptSupportEnabled, and the getters below rely on these positions.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{ScheduledExecutorProvider.createProperty(ImageDiagnosticsSettingsImpl.class, "isLoggingEnabled", "isLoggingEnabled()Z", 0), ScheduledExecutorProvider.createProperty(ImageDiagnosticsSettingsImpl.class, "logThresholdInBytes", "getLogThresholdInBytes()I", 0), ScheduledExecutorProvider.createProperty(ImageDiagnosticsSettingsImpl.class, "isRemoteImageAcceptSupportEnabled", "isRemoteImageAcceptSupportEnabled()Z", 0)};
    public final ConfigProperty isLoggingEnabled = PreferenceDelegatesKt.booleanPreference("platform.diagnostics.image.isLoggingEnabled", false);
    /**
     * Defaults to -1 when unset; intPreference takes the default first and the key second, the
     * reverse of booleanPreference.
     */
    public final ConfigProperty logThresholdInBytes = PreferenceDelegatesKt.intPreference(-1, "platform.diagnostics.image.logThresholdInBytes");
    public final ConfigProperty isRemoteImageAcceptSupportEnabled = PreferenceDelegatesKt.booleanPreference("platform.networking.remoteImageAccept.enabled", false);

    public ImageDiagnosticsSettingsImpl() {
        this(0);
    }

    /**
     * The flags argument is not read; the no-argument constructor passes 0.
     */
    public ImageDiagnosticsSettingsImpl(int flags) {
    }

    @Override
    public final boolean isRemoteImageAcceptSupportEnabled() {
        return (boolean) isRemoteImageAcceptSupportEnabled.getValue(this, delegatedProperties[2]);
    }

    @Override
    public final boolean isLoggingEnabled() {
        return (boolean) isLoggingEnabled.getValue(this, delegatedProperties[0]);
    }

    @Override
    public final int getLogThresholdInBytes() {
        // The stored value comes back as a Number and is narrowed with intValue.
        return ((Number) logThresholdInBytes.getValue(this, delegatedProperties[1])).intValue();
    }
}
