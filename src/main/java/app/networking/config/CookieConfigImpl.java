/*
 * Supplies cookie logging and config-update settings from preference delegates built once in the
 * constructor. Each getter calls getValue on its ConfigProperty with this instance and the
 * KProperty at a fixed index of the static array, then casts the Object result to Boolean or List.
 * Both lists are created with fixed cookie-name defaults, and only the config-update switch takes
 * an optional override for its default.
 */
package app.networking.config;

import scan.engine.ConfigProperty;

import executors.ScheduledExecutorProvider;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;

import app.config.api.PreferenceDelegatesKt;

public final class CookieConfigImpl implements CookieConfig {
    /**
     * Indices 0 to 3 are logging enabled, logging list, update enabled and update list; the
     * getters hard-code these positions, so the static block order must stay aligned with them.
     */
    public static final KProperty<Object>[] cookieConfigProperties;
    public final ConfigProperty cookieChangeLoggingEnabled;
    public final ConfigProperty cookieChangeLoggingList;
    public final ConfigProperty cookieConfigUpdateEnabled;
    public final ConfigProperty cookieConfigUpdateList;

    @Override
    public boolean isCookieChangeLoggingEnabled() {
        // The cast throws ClassCastException if the delegate yields anything other than a Boolean.
        return ((Boolean) this.cookieChangeLoggingEnabled.getValue(this, cookieConfigProperties[0])).booleanValue();
    }

    @Override
    public boolean isCookieChangeConfigUpdateEnabled() {
        return ((Boolean) this.cookieConfigUpdateEnabled.getValue(this, cookieConfigProperties[2])).booleanValue();
    }

    @Override
    public List<String> getCookieChangeLoggingList() {
        return (List) this.cookieChangeLoggingList.getValue(this, cookieConfigProperties[1]);
    }

    @Override
    public List<String> getCookieChangeConfigUpdateList() {
        return (List) this.cookieConfigUpdateList.getValue(this, cookieConfigProperties[3]);
    }

    public CookieConfigImpl() {
        // Mask 3 includes bit value 2, so the null override stays null and config-update enabling
        // defaults to false.
        this(null, 3);
    }

    // Bit 2 of defaultsMask replaces the given value with null.
    public CookieConfigImpl(Boolean bool, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            bool = null;
        }
        this.cookieChangeLoggingEnabled = PreferenceDelegatesKt.booleanPreference("platform.networking.cookies.logging.enabled", false);
        this.cookieChangeLoggingList = PreferenceDelegatesKt.stringListPreference("platform.networking.cookies.logging.list", CollectionsKt.listOf(new String[]{"xpa", "ACID", "assortmentStoreId", "auth", "CID", "hasACID", "hasLocData", "locDataV3", "locGuestData", "SPID"}));
        // A null override falls back to false as the preference default.
        this.cookieConfigUpdateEnabled = PreferenceDelegatesKt.booleanPreference("platform.networking.cookies.config.update.enabled", bool != null ? bool.booleanValue() : false);
        this.cookieConfigUpdateList = PreferenceDelegatesKt.stringListPreference("platform.networking.cookies.config.update.list", CollectionsKt.listOf(new String[]{"xpa", "XPA"}));
    }

    static {
        // Each entry is built with the getter's name and JVM signature, in the index order the
        // getters read.
        KProperty<Object>[] properties = new KProperty[4];
        properties[0] = ScheduledExecutorProvider.mutablePropertyOf(CookieConfigImpl.class, "isCookieChangeLoggingEnabled", "isCookieChangeLoggingEnabled()Z", 0);
        properties[1] = ScheduledExecutorProvider.mutablePropertyOf(CookieConfigImpl.class, "cookieChangeLoggingList", "getCookieChangeLoggingList()Ljava/util/List;", 0);
        properties[2] = ScheduledExecutorProvider.mutablePropertyOf(CookieConfigImpl.class, "isCookieChangeConfigUpdateEnabled", "isCookieChangeConfigUpdateEnabled()Z", 0);
        properties[3] = ScheduledExecutorProvider.mutablePropertyOf(CookieConfigImpl.class, "cookieChangeConfigUpdateList", "getCookieChangeConfigUpdateList()Ljava/util/List;", 0);
        cookieConfigProperties = properties;
    }
}
