/*
 * Backs FraudConfig with preference delegates keyed by platform config names. Defaults are logging
 * off, a session TTL of 1440 and 3 retries. Each getter reads its ConfigProperty with this
 * instance and the matching KProperty from delegatedProperties, then unboxes the value.
 */
package fraud.config;

import app.config.api.PreferenceDelegatesKt;
import scan.engine.ConfigProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FraudConfigImpl implements FraudConfig {

    public final ConfigProperty fraudSuccessLoggingEnabled = PreferenceDelegatesKt.booleanPreference("platform.fraud.success.logging.enabled", false);
    /**
     * longPreference and intPreference take the default before the key, the reverse of
     * booleanPreference.
     */
    public final ConfigProperty fraudSessionTtlMin = PreferenceDelegatesKt.longPreference(1440L, "platform.fraud.session.ttl");
    public final ConfigProperty fraudRetryCount = PreferenceDelegatesKt.intPreference(3, "platform.fraud.retry.count");

    public FraudConfigImpl() {
        this(0);
    }

    // The argument is ignored.
    public FraudConfigImpl(int mask) {
    }

    @Override
    public boolean isFraudSuccessLoggingEnabled() {
        return ((Boolean) fraudSuccessLoggingEnabled.getValue(this, delegatedProperties[0])).booleanValue();
    }

    @Override
    public int getFraudRetryCount() {
        // Index 2 is fraudRetryCount because delegatedProperties lists logging, TTL and retries,
        // which is not the field order. Reordering either one means updating these indexes.
        return ((Number) fraudRetryCount.getValue(this, delegatedProperties[2])).intValue();
    }

    @Override
    public long getFraudSessionTtlMin() {
        return ((Number) fraudSessionTtlMin.getValue(this, delegatedProperties[1])).longValue();
    }

    /**
     * Static, so it is filled when the class loads, before any getter can index into it.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(FraudConfigImpl.class, "isFraudSuccessLoggingEnabled", "isFraudSuccessLoggingEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(FraudConfigImpl.class, "fraudSessionTtlMin", "getFraudSessionTtlMin()J", 0)),
            Reflection.property1(new PropertyReference1Impl(FraudConfigImpl.class, "fraudRetryCount", "getFraudRetryCount()I", 0))
    };
}
