/*
 * Supplies analytics settings by backing each AnalyticsHandler getter with a preference delegate
 * bound to a key and a default value. Each getter takes the matching KProperty from the static
 * properties array, passes it with this to its delegate's getValue, then casts and unboxes the
 * result. The defaults are a batch wait of PT15S (an ISO-8601 duration of 15 seconds), batches up
 * to 1.0 MB, an event size ratio of 0.75, 10 retries, and both flags off.
 */
package analytics.obvetro.config;

import scan.engine.ConfigProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.config.api.PreferenceDelegatesKt;

import kotlin.reflect.KProperty;

public final class ObvetroConfigDefaults implements AnalyticsHandler {
    public final ConfigProperty asyncDatabaseInitEnabled$delegate = PreferenceDelegatesKt.booleanPreference("platform.analytics.obvetro.asyncDatabaseInit.enabled", false);
    /**
     * Getters index this array by position: 0 maxRetries, 1 batchWaitDuration, 2 maxBatchSizeMb, 3
     * maxEventSizeRatio, 4 async database init, 5 UTM cookie. Reordering the entries means
     * updating every getter's index.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(ObvetroConfigDefaults.class, "maxRetries", "getMaxRetries()I", 0)),
            Reflection.property1(new PropertyReference1Impl(ObvetroConfigDefaults.class, "batchWaitDuration", "getBatchWaitDuration()Ljava/lang/String;", 0)),
            Reflection.property1(new PropertyReference1Impl(ObvetroConfigDefaults.class, "maxBatchSizeMb", "getMaxBatchSizeMb()F", 0)),
            Reflection.property1(new PropertyReference1Impl(ObvetroConfigDefaults.class, "maxEventSizeRatio", "getMaxEventSizeRatio()F", 0)),
            Reflection.property1(new PropertyReference1Impl(ObvetroConfigDefaults.class, "isAsyncDatabaseInitEnabled", "isAsyncDatabaseInitEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(ObvetroConfigDefaults.class, "sendUtmCookieForCurrentMarketEnabled", "getSendUtmCookieForCurrentMarketEnabled()Z", 0))};
    public final ConfigProperty batchWaitDuration$delegate = PreferenceDelegatesKt.stringPreference("platform.analytics.obvetro.batchWaitDuration", "PT15S");
    public final ConfigProperty maxBatchSizeMb$delegate = PreferenceDelegatesKt.floatPreference("platform.analytics.obvetro.maxBatchSizeMb", 1.0f);
    public final ConfigProperty maxEventSizeRatio$delegate = PreferenceDelegatesKt.floatPreference("platform.analytics.obvetro.maxEventSizeRatio", 0.75f);
    /**
     * intPreference takes the default first and the key second, the reverse of the other
     * preference helpers used here.
     */
    public final ConfigProperty maxRetries$delegate = PreferenceDelegatesKt.intPreference(10, "platform.analytics.obvetro.maxRetries");
    public final ConfigProperty sendUtmCookieForCurrentMarketEnabled$delegate = PreferenceDelegatesKt.booleanPreference("platform.analytics.obvetro.utmCookie.enabled", false);

    public ObvetroConfigDefaults() {
        this(0);
    }

    /**
     * The int argument is ignored, so both constructors yield the same delegates.
     */
    public ObvetroConfigDefaults(int i) {
    }

    @Override
    public String getBatchWaitDuration() {
        KProperty<Object> p = properties[1];
        return (String) this.batchWaitDuration$delegate.getValue(this, p);
    }

    @Override
    public float getMaxBatchSizeMb() {
        KProperty<Object> p = properties[2];
        return ((Number) this.maxBatchSizeMb$delegate.getValue(this, p)).floatValue();
    }

    @Override
    public float getMaxEventSizeRatio() {
        KProperty<Object> p = properties[3];
        return ((Number) this.maxEventSizeRatio$delegate.getValue(this, p)).floatValue();
    }

    @Override
    public int getMaxRetries() {
        KProperty<Object> p = properties[0];
        // Casting to Number lets any numeric value the delegate returns be narrowed with intValue;
        // a non-Number value throws ClassCastException.
        return ((Number) this.maxRetries$delegate.getValue(this, p)).intValue();
    }

    @Override
    public boolean isAsyncDatabaseInitEnabled() {
        KProperty<Object> p = properties[4];
        return ((Boolean) this.asyncDatabaseInitEnabled$delegate.getValue(this, p)).booleanValue();
    }

    @Override
    public boolean isSendUtmCookieForCurrentMarketEnabled() {
        KProperty<Object> p = properties[5];
        return ((Boolean) this.sendUtmCookieForCurrentMarketEnabled$delegate.getValue(this, p)).booleanValue();
    }
}
