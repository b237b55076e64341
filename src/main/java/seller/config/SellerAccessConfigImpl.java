/*
 * Backs each SellerAccessConfig getter with a preference delegate that the constructor creates
 * from a key and a default. Each getter reads its delegate through getValue and passes the
 * matching KProperty from the static properties array, so the array order and the getters' indexes
 * must stay in step.
 */
package seller.config;

import app.config.api.PreferenceDelegatesKt;

import scan.engine.ConfigProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class SellerAccessConfigImpl implements SellerAccessConfig {

    /**
     * Index 0 is the retry count, 1 the active-admin flag, 2 the maintenance flag and 3 the cache
     * timeout, in the order the static block builds them.
     */
    public static final KProperty<Object>[] properties;

    public final ConfigProperty retryCount;

    public final ConfigProperty activeAdminOnlyEnabled;

    public final ConfigProperty maintenancePageEnabled;

    public final ConfigProperty cacheTimeout;

    static {
        properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(SellerAccessConfigImpl.class, "sellerAccessRetryCount", "getSellerAccessRetryCount()I", 0)), Reflection.property1(new PropertyReference1Impl(SellerAccessConfigImpl.class, "sellerAccessControlEnabledActiveAdminSellersOnly", "getSellerAccessControlEnabledActiveAdminSellersOnly()Z", 0)), Reflection.property1(new PropertyReference1Impl(SellerAccessConfigImpl.class, "isMaintenancePageEnabled", "isMaintenancePageEnabled()Z", 0)), Reflection.property1(new PropertyReference1Impl(SellerAccessConfigImpl.class, "accessControlCacheTimeout", "getAccessControlCacheTimeout()J", 0))};
    }

    public SellerAccessConfigImpl() {
        this(0);
    }

    public SellerAccessConfigImpl(int i) {
        Integer num = 2;
        // intPreference and longPreference take the default first and the key second, while
        // booleanPreference takes the key first; keep this order when adding settings.
        this.retryCount = PreferenceDelegatesKt.intPreference(num.intValue(), "seller.accessControl.retryCount");
        // Both flags default to false; the retry count defaults to 2.
        Boolean bool = Boolean.FALSE;
        this.activeAdminOnlyEnabled = PreferenceDelegatesKt.booleanPreference("seller.accessControl.activeAdminOnly.enabled", bool.booleanValue());
        this.maintenancePageEnabled = PreferenceDelegatesKt.booleanPreference("seller.accessControl.maintenancePage.enabled", bool.booleanValue());
        // The default timeout is 86400, which is 24 × 60 × 60.
        this.cacheTimeout = PreferenceDelegatesKt.longPreference(86400L, "seller.accessControl.cache.timeOutInSeconds");
    }

    @Override // seller.config.SellerAccessConfig
    public final boolean isMaintenancePageEnabled() {
        return ((Boolean) this.maintenancePageEnabled.getValue(this, properties[2])).booleanValue();
    }

    @Override // seller.config.SellerAccessConfig
    public final long getAccessControlCacheTimeout() {
        // Casting to Number rather than Long lets any numeric value the delegate returns be
        // converted.
        return ((Number) this.cacheTimeout.getValue(this, properties[3])).longValue();
    }

    @Override // seller.config.SellerAccessConfig
    public final int getSellerAccessRetryCount() {
        return ((Number) this.retryCount.getValue(this, properties[0])).intValue();
    }

    @Override // seller.config.SellerAccessConfig
    public final boolean isActiveAdminOnlyEnabled() {
        return ((Boolean) this.activeAdminOnlyEnabled.getValue(this, properties[1])).booleanValue();
    }
}
