/*
 * Network timeout settings, each backed by a long preference that defaults to 10. Every getter
 * reads its value through the matching delegate, using the property entry at the same index in
 * $$delegatedProperties, then unboxes it as a Number. Values are returned as stored, with no unit
 * conversion.
 */
package app.service.locator;

import scan.engine.ConfigProperty;

import app.config.api.PreferenceDelegatesKt;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

public final class TimeoutConfig {
    /**
     * The order is connect, read, write, call, and it must stay aligned with the indexes 0 to 3
     * used by the getters.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{ScheduledExecutorProvider.createProperty(TimeoutConfig.class, "connectTimeoutInSeconds", "getConnectTimeoutInSeconds()J", 0), ScheduledExecutorProvider.createProperty(TimeoutConfig.class, "readTimeoutInSeconds", "getReadTimeoutInSeconds()J", 0), ScheduledExecutorProvider.createProperty(TimeoutConfig.class, "writeTimeoutInSeconds", "getWriteTimeoutInSeconds()J", 0), ScheduledExecutorProvider.createProperty(TimeoutConfig.class, "callTimeoutInSeconds", "getCallTimeoutInSeconds()J", 0)};
    public final ConfigProperty connectTimeoutInSeconds$delegate = PreferenceDelegatesKt.longPreference(10L, "glass.seller.common.connectTimeoutInSeconds");
    public final ConfigProperty readTimeoutInSeconds$delegate = PreferenceDelegatesKt.longPreference(10L, "glass.seller.common.readTimeoutInSeconds");
    public final ConfigProperty writeTimeoutInSeconds$delegate = PreferenceDelegatesKt.longPreference(10L, "glass.seller.common.writeTimeoutInSeconds");
    public final ConfigProperty callTimeoutInSeconds$delegate = PreferenceDelegatesKt.longPreference(10L, "glass.seller.common.callTimeoutInSeconds");

    public final long getConnectTimeout() {
        // Going through Number lets longValue work for any boxed numeric type the delegate
        // returns.
        return ((Number) connectTimeoutInSeconds$delegate.getValue(this, $$delegatedProperties[0])).longValue();
    }

    public final long getReadTimeout() {
        return ((Number) readTimeoutInSeconds$delegate.getValue(this, $$delegatedProperties[1])).longValue();
    }

    public final long getWriteTimeout() {
        return ((Number) writeTimeoutInSeconds$delegate.getValue(this, $$delegatedProperties[2])).longValue();
    }

    public final long getCallTimeout() {
        // Reordering the array without updating these indexes would make a getter return a
        // different timeout.
        return ((Number) callTimeoutInSeconds$delegate.getValue(this, $$delegatedProperties[3])).longValue();
    }
}
