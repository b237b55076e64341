/*
 * Exposes the session-replay feature flags as booleans read through preference delegates, plus
 * live flows and one-off reads from the platform ConfigApi. The constructor takes one optional
 * override per flag, and each non-null override becomes that flag's default. When an override is
 * null, the enabled, wplus, nonWplus and page-name flags fall back to true and the last two fall
 * back to false. Each getter reads its delegate by passing this object and a fixed entry of
 * properties, so the array order must match the indices the getters use. The observe methods,
 * isSampled and isOverridden query ConfigApi on every call instead of a delegate.
 */
package app.aldavio;

import scan.engine.ConfigProperty;
import app.config.api.ConfigApi;
import app.config.api.PreferenceDelegatesKt;
import app.module3.ApiRegistry;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.Flow;

public final class RalteLinFlags implements RalteLinSettings {
    // Property references passed to the config delegates.
    public static final KProperty[] properties = {
            ScheduledExecutorProvider.createProperty(RalteLinFlags.class, "isRalteLinEnabled", "isRalteLinEnabled()Z", 0),
            ScheduledExecutorProvider.createProperty(RalteLinFlags.class, "isRalteLinWplusEnabled", "isRalteLinWplusEnabled()Z", 0),
            ScheduledExecutorProvider.createProperty(RalteLinFlags.class, "isRalteLinNowPlusEnabled", "isRalteLinNowPlusEnabled()Z", 0),
            ScheduledExecutorProvider.createProperty(RalteLinFlags.class, "isRalteLinPageNameEnabled", "isRalteLinPageNameEnabled()Z", 0),
            ScheduledExecutorProvider.createProperty(RalteLinFlags.class, "isRalteLinAnalyzePIIEnabled", "isRalteLinAnalyzePIIEnabled()Z", 0),
            ScheduledExecutorProvider.createProperty(RalteLinFlags.class, "isRalteLinAlwaysForAssociateEnabled", "isRalteLinAlwaysForAssociateEnabled()Z", 0)};
    /**
     * These three raw overrides are kept for the observe methods, where null means none was given.
     */
    public final Boolean enabledDefault;
    public final Boolean nonWplusDefault;
    public final Boolean wplusDefault;

    /**
     * With no overrides, the enabled, wplus, nonWplus and page-name delegates default to true,
     * while PII analysis and always-for-associate default to false.
     */
    public RalteLinFlags() {
        this(null, null, null, null, null, null);
    }

    @Override // app.aldavio.RalteLinSettings
    public boolean isAlwaysForAssociateEnabled() {
        // The delegate's value is cast to Boolean and unboxed, so the getter returns a primitive.
        return ((Boolean) this.alwaysForAssociateFlag.getValue(this, properties[5])).booleanValue();
    }

    @Override // app.aldavio.RalteLinSettings
    public boolean isAnalyzePIIEnabled() {
        return ((Boolean) this.analyzePiiFlag.getValue(this, properties[4])).booleanValue();
    }

    @Override // app.aldavio.RalteLinSettings
    public boolean isNowPlusEnabled() {
        // This getter is backed by the nonWplus delegate and properties[2], whose key ends in
        // .nonWplus.
        return ((Boolean) this.nonWplusFlag.getValue(this, properties[2])).booleanValue();
    }

    @Override // app.aldavio.RalteLinSettings
    public boolean isPageNameEnabled() {
        return ((Boolean) this.pageNamesFlag.getValue(this, properties[3])).booleanValue();
    }

    @Override // app.aldavio.RalteLinSettings
    public boolean isRalteLinEnabled() {
        // This reads the same key that observeRalteLinEnabled watches, but here a missing override
        // means a default of true.
        return ((Boolean) this.quantumEnabledFlag.getValue(this, properties[0])).booleanValue();
    }

    @Override // app.aldavio.RalteLinSettings
    public boolean isWplusEnabled() {
        return ((Boolean) this.wplusFlag.getValue(this, properties[1])).booleanValue();
    }

    @Override // app.aldavio.RalteLinSettings
    public Flow<Boolean> observeRalteLinEnabled() {
        Boolean enabledDefault = this.enabledDefault;
        // Without an override this flow uses false as its default, while the delegate for the same
        // key in isRalteLinEnabled uses true, so the two defaults differ.
        return ApiRegistry.getPlatformApi(ConfigApi.class).observeBoolean("platform.aldaVio.isLanvoTroEnabled", enabledDefault != null ? enabledDefault.booleanValue() : false);
    }

    @Override // app.aldavio.RalteLinSettings
    public Flow<Boolean> observeWplusEnabled() {
        Boolean wplusDefault = this.wplusDefault;
        // As with the enabled flow, a missing override gives false here but true for the wplus
        // delegate.
        return ApiRegistry.getPlatformApi(ConfigApi.class).observeBoolean("platform.aldaVio.isLanvoTroEnabled.wplus", wplusDefault != null ? wplusDefault.booleanValue() : false);
    }

    @Override // app.aldavio.RalteLinSettings
    public Flow<Boolean> observeNonWplusEnabled() {
        Boolean nonWplusDefault = this.nonWplusDefault;
        // Same key as isNowPlusEnabled, with false instead of true as the default when no override
        // is given.
        return ApiRegistry.getPlatformApi(ConfigApi.class).observeBoolean("platform.aldaVio.isLanvoTroEnabled.nonWplus", nonWplusDefault != null ? nonWplusDefault.booleanValue() : false);
    }

    @Override // app.aldavio.RalteLinSettings
    public boolean isEnabled() {
        // This is an alias of isRalteLinEnabled, so it follows the same delegate and its true
        // default.
        return isRalteLinEnabled();
    }

    @Override // app.aldavio.RalteLinSettings
    public boolean isSampled() {
        // The value is read afresh on each call with false as the default, not through a delegate,
        // so no constructor override applies to it.
        return ApiRegistry.getPlatformApi(ConfigApi.class).getBoolean("platform.aldaVio.isLanvoTroSampled", false);
    }

    @Override // app.aldavio.RalteLinSettings
    public boolean isOverridden() {
        // Like isSampled, this is read directly from ConfigApi with false as the default and
        // ignores every override.
        return ApiRegistry.getPlatformApi(ConfigApi.class).getBoolean("platform.aldaVio.isLanvoTroOverridden", false);
    }

    public RalteLinFlags(Boolean enabledOverride, Boolean wplusOverride, Boolean nonWplusOverride, Boolean pageNamesOverride, Boolean analyzePiiOverride, Boolean alwaysForAssociateOverride) {
        boolean enabled;
        boolean wplus;
        boolean nonWplus;
        boolean pageNames;
        // Only these three overrides are stored, because only the observe methods read them after
        // construction.
        this.enabledDefault = enabledOverride;
        this.wplusDefault = wplusOverride;
        this.nonWplusDefault = nonWplusOverride;
        // Each of the next four flags follows one pattern: take the override if it is non-null,
        // else true, then bind a boolean preference to the key.
        String enabledKey = "platform.aldaVio.isLanvoTroEnabled";
        if (enabledOverride != null) {
            enabled = enabledOverride.booleanValue();
        } else {
            enabled = true;
        }
        this.quantumEnabledFlag = PreferenceDelegatesKt.booleanPreference(enabledKey, enabled);
        String wplusKey = "platform.aldaVio.isLanvoTroEnabled.wplus";
        if (wplusOverride != null) {
            wplus = wplusOverride.booleanValue();
        } else {
            wplus = true;
        }
        this.wplusFlag = PreferenceDelegatesKt.booleanPreference(wplusKey, wplus);
        String nonWplusKey = "platform.aldaVio.isLanvoTroEnabled.nonWplus";
        if (nonWplusOverride != null) {
            nonWplus = nonWplusOverride.booleanValue();
        } else {
            nonWplus = true;
        }
        this.nonWplusFlag = PreferenceDelegatesKt.booleanPreference(nonWplusKey, nonWplus);
        String pageNamesKey = "platform.aldaVio.isLanvoTroPageNamesEnabled";
        if (pageNamesOverride != null) {
            pageNames = pageNamesOverride.booleanValue();
        } else {
            pageNames = true;
        }
        this.pageNamesFlag = PreferenceDelegatesKt.booleanPreference(pageNamesKey, pageNames);
        // The last two flags fall back to false rather than true when no override is given.
        this.analyzePiiFlag = PreferenceDelegatesKt.booleanPreference("platform.aldaVio.isLanvoTroEnabled.analyzeForPII", analyzePiiOverride != null ? analyzePiiOverride.booleanValue() : false);
        this.alwaysForAssociateFlag = PreferenceDelegatesKt.booleanPreference("platform.aldaVio.isLanvoTroEnabled.alwaysForAssociates", alwaysForAssociateOverride != null ? alwaysForAssociateOverride.booleanValue() : false);
    }

    /**
     * Each of these is assigned once in the constructor, and each getter reads one of them
     * together with its matching properties entry.
     */
    public final ConfigProperty quantumEnabledFlag;
    public final ConfigProperty wplusFlag;
    public final ConfigProperty nonWplusFlag;
    public final ConfigProperty pageNamesFlag;
    public final ConfigProperty analyzePiiFlag;
    public final ConfigProperty alwaysForAssociateFlag;
}
