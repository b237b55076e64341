/*
 * Exposes home dashboard switches and cache timeouts read from preferences. Each ConfigProperty
 * field is created from a key and a default. Each getter reads its field through getValue, passing
 * this and the KProperty at a fixed index of delegatedProperties, then unboxes a Boolean or a
 * Number. The array order and those indexes must stay in step: index 0 is the header flag and
 * index 10 is the KPI cache timeout.
 */
package seller.home.flags;

import scan.engine.ConfigProperty;

import executors.ScheduledExecutorProvider;

import app.config.api.PreferenceDelegatesKt;

import kotlin.reflect.KProperty;

public final class HomeDashboardFlags implements HomeDashboardFlagsApi {
    /**
     * Descriptors in a fixed order: 0 header, 1 KPI, 2 shortcuts, 3 Isbm shortcut, 4 today in
     * graph, 5 ads title, 6 ad cards, 7 chart graph, 8 layout timeout, 9 graph timeout, 10 KPI
     * timeout. Each entry carries the property name and its JVM getter signature, Z for boolean
     * and J for long, so reordering or renaming here must be matched in the getters.
     */
    public static final KProperty<Object>[] delegatedProperties =
            new KProperty[] {
                ScheduledExecutorProvider.createProperty(
                        HomeDashboardFlags.class,
                        "isHomeDashboardHeaderEnabled",
                        "isHomeDashboardHeaderEnabled()Z",
                        0),
                ScheduledExecutorProvider.createProperty(
                        HomeDashboardFlags.class,
                        "isHomeDashboardKpiEnabled",
                        "isHomeDashboardKpiEnabled()Z",
                        0),
                ScheduledExecutorProvider.createProperty(
                        HomeDashboardFlags.class,
                        "isHomeDashboardShortcutsEnabled",
                        "isHomeDashboardShortcutsEnabled()Z",
                        0),
                ScheduledExecutorProvider.createProperty(
                        HomeDashboardFlags.class,
                        "isIsbmShortcutEnabled",
                        "isIsbmShortcutEnabled()Z",
                        0),
                ScheduledExecutorProvider.createProperty(
                        HomeDashboardFlags.class,
                        "isTodayInGraphEnabled",
                        "isTodayInGraphEnabled()Z",
                        0),
                ScheduledExecutorProvider.createProperty(
                        HomeDashboardFlags.class,
                        "isHomeDashboardAdsTitleEnabled",
                        "isHomeDashboardAdsTitleEnabled()Z",
                        0),
                ScheduledExecutorProvider.createProperty(
                        HomeDashboardFlags.class,
                        "isHomeDashboardAdCardsEnabled",
                        "isHomeDashboardAdCardsEnabled()Z",
                        0),
                ScheduledExecutorProvider.createProperty(
                        HomeDashboardFlags.class,
                        "isHomeDashboardChartGraphEnabled",
                        "isHomeDashboardChartGraphEnabled()Z",
                        0),
                ScheduledExecutorProvider.createProperty(
                        HomeDashboardFlags.class,
                        "homeLayoutCacheTimeout",
                        "getHomeLayoutCacheTimeout()J",
                        0),
                ScheduledExecutorProvider.createProperty(
                        HomeDashboardFlags.class,
                        "homeGraphCacheTimeout",
                        "getHomeGraphCacheTimeout()J",
                        0),
                ScheduledExecutorProvider.createProperty(
                        HomeDashboardFlags.class,
                        "homeKpiCacheTimeout",
                        "getHomeKpiCacheTimeout()J",
                        0)
            };
    /**
     * Each boolean preference takes its key first and its default second.
     */
    public final ConfigProperty homeDashboardHeaderEnabled =
            PreferenceDelegatesKt.booleanPreference("seller.home.headerText.enabled", true);
    public final ConfigProperty homeDashboardKpiEnabled =
            PreferenceDelegatesKt.booleanPreference("seller.home.kpiCards.enabled", true);
    public final ConfigProperty homeDashboardShortcutsEnabled =
            PreferenceDelegatesKt.booleanPreference("seller.home.shortcuts.enabled", true);
    public final ConfigProperty isbmShortcutEnabled =
            PreferenceDelegatesKt.booleanPreference("seller.home.addItemShortcut.enabled", true);
    /**
     * The only boolean here whose default is false.
     */
    public final ConfigProperty todayInGraphEnabled =
            PreferenceDelegatesKt.booleanPreference("seller.home.graph.isTodayEnabled", false);
    public final ConfigProperty homeDashboardAdsTitleEnabled =
            PreferenceDelegatesKt.booleanPreference("seller.home.adsTitle.enabled", true);
    public final ConfigProperty homeDashboardAdCardsEnabled =
            PreferenceDelegatesKt.booleanPreference("seller.home.adCards.enabled", true);
    public final ConfigProperty homeDashboardChartGraphEnabled =
            PreferenceDelegatesKt.booleanPreference("seller.home.graph.enabled", true);
    /**
     * longPreference takes the default first and the key second, the reverse of booleanPreference.
     * Defaults are 86400 for layout, 3600 for graph and 60 for KPI; read as seconds, as the keys
     * name them, that is one day, one hour and one minute.
     */
    public final ConfigProperty homeLayoutCacheTimeout =
            PreferenceDelegatesKt.longPreference(86400L, "seller.home.layout.cache.timeOutInSeconds");
    public final ConfigProperty homeGraphCacheTimeout =
            PreferenceDelegatesKt.longPreference(3600L, "seller.home.graph.cache.timeOutInSeconds");
    public final ConfigProperty homeKpiCacheTimeout =
            PreferenceDelegatesKt.longPreference(60L, "seller.home.kpi.cache.timeOutInSeconds");

    /**
     * Mask 0 is passed and the mask constructor ignores it; all state lives in the field
     * initializers.
     */
    public HomeDashboardFlags() {
        this(0);
    }

    public HomeDashboardFlags(int mask) {}

    @Override // seller.home.flags.HomeDashboardFlagsApi
    public final boolean isHomeDashboardChartGraphEnabled() {
        // Index 7 is the chart graph descriptor; a value that isn't a Boolean fails the cast with
        // ClassCastException, and a null fails on unboxing.
        KProperty<Object> kProperty = delegatedProperties[7];
        return ((Boolean) this.homeDashboardChartGraphEnabled.getValue(this, kProperty)).booleanValue();
    }

    @Override // seller.home.flags.HomeDashboardFlagsApi
    public final long getHomeGraphCacheTimeout() {
        // Index 9; the Number cast accepts any boxed numeric value, so a stored Integer still
        // yields a long.
        KProperty<Object> kProperty = delegatedProperties[9];
        return ((Number) this.homeGraphCacheTimeout.getValue(this, kProperty)).longValue();
    }

    @Override // seller.home.flags.HomeDashboardFlagsApi
    public final boolean isHomeDashboardHeaderEnabled() {
        KProperty<Object> kProperty = delegatedProperties[0];
        return ((Boolean) this.homeDashboardHeaderEnabled.getValue(this, kProperty)).booleanValue();
    }

    @Override // seller.home.flags.HomeDashboardFlagsApi
    public final boolean isTodayInGraphEnabled() {
        KProperty<Object> kProperty = delegatedProperties[4];
        // Unlike the other switches, this returns false when nothing overrides the default.
        return ((Boolean) this.todayInGraphEnabled.getValue(this, kProperty)).booleanValue();
    }

    @Override // seller.home.flags.HomeDashboardFlagsApi
    public final boolean isHomeDashboardKpiEnabled() {
        KProperty<Object> kProperty = delegatedProperties[1];
        return ((Boolean) this.homeDashboardKpiEnabled.getValue(this, kProperty)).booleanValue();
    }

    @Override // seller.home.flags.HomeDashboardFlagsApi
    public final boolean isHomeDashboardShortcutsEnabled() {
        KProperty<Object> kProperty = delegatedProperties[2];
        return ((Boolean) this.homeDashboardShortcutsEnabled.getValue(this, kProperty)).booleanValue();
    }

    @Override // seller.home.flags.HomeDashboardFlagsApi
    public final boolean isHomeDashboardAdCardsEnabled() {
        KProperty<Object> kProperty = delegatedProperties[6];
        // Index 6 pairs with the ad cards field; swapping indexes here would pass the wrong
        // KProperty without any compile error.
        return ((Boolean) this.homeDashboardAdCardsEnabled.getValue(this, kProperty)).booleanValue();
    }

    @Override // seller.home.flags.HomeDashboardFlagsApi
    public final boolean isIsbmShortcutEnabled() {
        KProperty<Object> kProperty = delegatedProperties[3];
        // Reads isbmShortcutEnabled, whose key is seller.home.addItemShortcut.enabled, so
        // searching by property name won't find the key.
        return ((Boolean) this.isbmShortcutEnabled.getValue(this, kProperty)).booleanValue();
    }

    @Override // seller.home.flags.HomeDashboardFlagsApi
    public final boolean isHomeDashboardAdsTitleEnabled() {
        KProperty<Object> kProperty = delegatedProperties[5];
        return ((Boolean) this.homeDashboardAdsTitleEnabled.getValue(this, kProperty)).booleanValue();
    }

    @Override // seller.home.flags.HomeDashboardFlagsApi
    public final long getHomeKpiCacheTimeout() {
        KProperty<Object> kProperty = delegatedProperties[10];
        // Index 10; default 60, the smallest of the three timeouts.
        return ((Number) this.homeKpiCacheTimeout.getValue(this, kProperty)).longValue();
    }

    @Override // seller.home.flags.HomeDashboardFlagsApi
    public final long getHomeLayoutCacheTimeout() {
        KProperty<Object> kProperty = delegatedProperties[8];
        // Index 8; returns the stored number as is, 86400 by default, with no unit conversion.
        return ((Number) this.homeLayoutCacheTimeout.getValue(this, kProperty)).longValue();
    }
}
