/*
 * Backs every BootstrapConfig getter with a ConfigProperty that the constructor builds from a
 * preference key and a default. Each getter calls getValue with this instance and the matching
 * KProperty from $$delegatedProperties, then casts or unboxes the result to the declared type.
 * load() runs every getter once, so it can only follow construction. The constructor's
 * defaultsMask decides whether a caller-supplied default for the no-body flag is used.
 */
package app.config2;

import app.config.api.PreferenceDelegatesKt;
import scan.engine.ConfigProperty;

import executors.ScheduledExecutorProvider;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;

public final class BootstrapConfigImpl implements BootstrapConfig {
    /**
     * Entries are looked up by position, and their order differs from the field order: 0 refresh
     * rate, 1 force refreshes per hour, 2 debounce, 3 cookie exclude patterns, 4 no-body flag, 5
     * filter type, 6 web experiments. Every getter hard-codes its index, so reordering this array
     * means updating those indexes too.
     */
    public static final KProperty<?>[] $$delegatedProperties = {ScheduledExecutorProvider.propertyReference(BootstrapConfigImpl.class, "configRefreshRate", "getConfigRefreshRate()J", 0), ScheduledExecutorProvider.propertyReference(BootstrapConfigImpl.class, "configMaxForceRefreshesPerHour", "getConfigMaxForceRefreshesPerHour()I", 0), ScheduledExecutorProvider.propertyReference(BootstrapConfigImpl.class, "configDebounceTimeThresholdSeconds", "getConfigDebounceTimeThresholdSeconds()I", 0), ScheduledExecutorProvider.propertyReference(BootstrapConfigImpl.class, "expoCookieChangeUriExcludePatterns", "getExpoCookieChangeUriExcludePatterns()Ljava/util/List;", 0), ScheduledExecutorProvider.propertyReference(BootstrapConfigImpl.class, "isBootstrapNoBodyEnabled", "isBootstrapNoBodyEnabled()Z", 0), ScheduledExecutorProvider.propertyReference(BootstrapConfigImpl.class, "bootstrapFilterType", "getBootstrapFilterType()Ljava/lang/String;", 0), ScheduledExecutorProvider.propertyReference(BootstrapConfigImpl.class, "webExperimentsList", "getWebExperimentsList()Ljava/util/List;", 0)};
    public final ConfigProperty bootstrapFilterType;
    public final ConfigProperty bootstrapNoBodyEnabled;
    public final ConfigProperty configRefreshRate;
    public final ConfigProperty debounceTimeThresholdSeconds;
    public final ConfigProperty expoCookieChangeUriExcludePatterns;
    public final ConfigProperty maxForceRefreshesPerHour;
    public final ConfigProperty webExperimentsList;

    public BootstrapConfigImpl() {
        // Mask 3 has bit 1 set, so the null argument is ignored and the no-body flag defaults to
        // false.
        this(null, 3);
    }

    /**
     * Bit 1 of defaultsMask means use the built-in default instead of noBodyEnabled, and no other
     * bit is read. For example, (Boolean.TRUE, 0) makes the flag default to true, while
     * (Boolean.TRUE, 1) leaves it false.
     */
    public BootstrapConfigImpl(Boolean noBodyEnabled, int defaultsMask) {
        boolean defaultEnabled = false;
        Boolean noBodyOverride = (defaultsMask & 1) != 0 ? null : noBodyEnabled;
        // The long and int factories take the default first and the key second, while the boolean,
        // string and string-list factories take the key first.
        this.configRefreshRate = PreferenceDelegatesKt.longPreference(60000L, "platform.bootstrap.refreshRate");
        this.maxForceRefreshesPerHour = PreferenceDelegatesKt.intPreference(60, "platform.bootstrap.maxForceRefreshesPerHour");
        this.debounceTimeThresholdSeconds = PreferenceDelegatesKt.intPreference(5, "platform.quimby.debounceTime");
        this.expoCookieChangeUriExcludePatterns = PreferenceDelegatesKt.stringListPreference("platform.bootstrap.expo.cookies.uri.excludePathPatterns", CollectionsKt.listOf(".*/api/ccm/.*"));
        // A null override, whether from a set mask bit or a null argument, falls back to
        // defaultEnabled, which is false.
        this.bootstrapNoBodyEnabled = PreferenceDelegatesKt.booleanPreference("platform.bootstrap.config.nobody.enabled", noBodyOverride != null ? noBodyOverride.booleanValue() : defaultEnabled);
        this.bootstrapFilterType = PreferenceDelegatesKt.stringPreference("platform.bootstrap.config.filterType", "kv");
        this.webExperimentsList = PreferenceDelegatesKt.stringListPreference("platform.bootstrap.expo.webExperimentsList", CollectionsKt.emptyList());
    }

    /**
     * Reads every setting once, so each value is resolved through the ConfigApi (and kept in its
     * cache) before the first screen asks for it.
     */
    public void load() {
        getConfigRefreshRate();
        getMaxForceRefreshesPerHour();
        getDebounceTimeThresholdSeconds();
        getExpoCookieChangeUriExcludePatterns();
        isBootstrapNoBodyEnabled();
        getBootstrapFilterType();
        getWebExperimentsList();
    }

    @Override // app.config2.BootstrapConfig
    public String getBootstrapFilterType() {
        return (String) this.bootstrapFilterType.getValue(this, $$delegatedProperties[5]);
    }

    @Override // app.config2.BootstrapConfig
    public long getConfigRefreshRate() {
        // The value is read as a Number and narrowed with longValue, so any Number subclass the
        // property yields is accepted.
        return ((Number) this.configRefreshRate.getValue(this, $$delegatedProperties[0])).longValue();
    }

    @Override // app.config2.BootstrapConfig
    public int getDebounceTimeThresholdSeconds() {
        return ((Number) this.debounceTimeThresholdSeconds.getValue(this, $$delegatedProperties[2])).intValue();
    }

    @Override // app.config2.BootstrapConfig
    public List<String> getExpoCookieChangeUriExcludePatterns() {
        // The list's element type is not checked at this point, only the cast to List.
        return (List) this.expoCookieChangeUriExcludePatterns.getValue(this, $$delegatedProperties[3]);
    }

    @Override // app.config2.BootstrapConfig
    public int getMaxForceRefreshesPerHour() {
        return ((Number) this.maxForceRefreshesPerHour.getValue(this, $$delegatedProperties[1])).intValue();
    }

    @Override // app.config2.BootstrapConfig
    public List<String> getWebExperimentsList() {
        return (List) this.webExperimentsList.getValue(this, $$delegatedProperties[6]);
    }

    @Override // app.config2.BootstrapConfig
    public boolean isBootstrapNoBodyEnabled() {
        // Casting to Boolean and unboxing throws if the property yields null or a non-Boolean
        // value.
        return ((Boolean) this.bootstrapNoBodyEnabled.getValue(this, $$delegatedProperties[4])).booleanValue();
    }
}
