/*
 * A feature flag for on-click attribute element arrays in Tempo analytics. It is backed by a
 * boolean preference delegate, and isAnalyticsOnClickArrayEnabled reads that delegate.
 */
package app.tempo2;

import app.config.api.PreferenceDelegatesKt;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

import scan.engine.ConfigProperty;

public final class TempoAnalyticsConfig implements FeatureFlag {
    /**
     * The property metadata that getValue receives, as Kotlin delegated properties require.
     */
    public static final KProperty<Object>[] PROPERTIES = new KProperty[]{ScheduledExecutorProvider.createProperty(TempoAnalyticsConfig.class, "analyticsOnClickAttributeElementArrayEnabled", "getAnalyticsOnClickAttributeElementArrayEnabled()Z", 0)};
    public final ConfigProperty analyticsOnClickArrayFlag;

    public TempoAnalyticsConfig() {
        // With no argument, the flag defaults to false.
        this(null);
    }

    public TempoAnalyticsConfig(Boolean defaultAnalyticsOnClickArrayEnabled) {
        boolean z;
        String key = "platform.tempo.analytics.onclick.array";
        // A null default is treated as false; for example, passing Boolean.TRUE makes the
        // preference default to true.
        if (defaultAnalyticsOnClickArrayEnabled != null) {
            z = defaultAnalyticsOnClickArrayEnabled.booleanValue();
        } else {
            z = false;
        }
        this.analyticsOnClickArrayFlag = PreferenceDelegatesKt.booleanPreference(key, z);
    }

    @Override
    public final boolean isAnalyticsOnClickArrayEnabled() {
        return ((Boolean) this.analyticsOnClickArrayFlag.getValue(this, PROPERTIES[0])).booleanValue();
    }
}
