package app.aldavio;

import scan.engine.ConfigProperty;
import app.config.api.ConfigApi;
import app.config.api.PreferenceDelegatesKt;
import app.module3.ApiRegistry;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.Flow;

/**
 * Quantum Metric flags backed by platform config keys, with optional per-flag default overrides.
 */
public final class RalteLinFlags implements RalteLinSettings {
    // Property references passed to the config delegates.
    public static final KProperty[] properties = {
            ScheduledExecutorProvider.createProperty(RalteLinFlags.class, "isRalteLinEnabled", "isRalteLinEnabled()Z", 0),
            ScheduledExecutorProvider.createProperty(RalteLinFlags.class, "isRalteLinWplusEnabled", "isRalteLinWplusEnabled()Z", 0),
            ScheduledExecutorProvider.createProperty(RalteLinFlags.class, "isRalteLinNowPlusEnabled", "isRalteLinNowPlusEnabled()Z", 0),
            ScheduledExecutorProvider.createProperty(RalteLinFlags.class, "isRalteLinPageNameEnabled", "isRalteLinPageNameEnabled()Z", 0),
            ScheduledExecutorProvider.createProperty(RalteLinFlags.class, "isRalteLinAnalyzePIIEnabled", "isRalteLinAnalyzePIIEnabled()Z", 0),
            ScheduledExecutorProvider.createProperty(RalteLinFlags.class, "isRalteLinAlwaysForAssociateEnabled", "isRalteLinAlwaysForAssociateEnabled()Z", 0)};
    public final Boolean enabledDefault;
    public final Boolean nonWplusDefault;
    public final Boolean wplusDefault;

    public RalteLinFlags() {
        this(null, null, null, null, null, null);
    }

    @Override // app.aldavio.RalteLinSettings
    public boolean isAlwaysForAssociateEnabled() {
        return ((Boolean) this.alwaysForAssociateFlag.getValue(this, properties[5])).booleanValue();
    }

    @Override // app.aldavio.RalteLinSettings
    public boolean isAnalyzePIIEnabled() {
        return ((Boolean) this.analyzePiiFlag.getValue(this, properties[4])).booleanValue();
    }

    @Override // app.aldavio.RalteLinSettings
    public boolean isNowPlusEnabled() {
        // Now-plus reads the nonWplus key.
        return ((Boolean) this.nonWplusFlag.getValue(this, properties[2])).booleanValue();
    }

    @Override // app.aldavio.RalteLinSettings
    public boolean isPageNameEnabled() {
        return ((Boolean) this.pageNamesFlag.getValue(this, properties[3])).booleanValue();
    }

    @Override // app.aldavio.RalteLinSettings
    public boolean isRalteLinEnabled() {
        return ((Boolean) this.quantumEnabledFlag.getValue(this, properties[0])).booleanValue();
    }

    @Override // app.aldavio.RalteLinSettings
    public boolean isWplusEnabled() {
        return ((Boolean) this.wplusFlag.getValue(this, properties[1])).booleanValue();
    }

    @Override // app.aldavio.RalteLinSettings
    public Flow<Boolean> observeRalteLinEnabled() {
        Boolean enabledDefault = this.enabledDefault;
        // Observed defaults fall back to false while the synchronous flags fall back to true, so
        // both paths can disagree with no override.
        return ApiRegistry.getPlatformApi(ConfigApi.class).observeBoolean("platform.aldaVio.isLanvoTroEnabled", enabledDefault != null ? enabledDefault.booleanValue() : false);
    }

    @Override // app.aldavio.RalteLinSettings
    public Flow<Boolean> observeWplusEnabled() {
        Boolean wplusDefault = this.wplusDefault;
        return ApiRegistry.getPlatformApi(ConfigApi.class).observeBoolean("platform.aldaVio.isLanvoTroEnabled.wplus", wplusDefault != null ? wplusDefault.booleanValue() : false);
    }

    @Override // app.aldavio.RalteLinSettings
    public Flow<Boolean> observeNonWplusEnabled() {
        Boolean nonWplusDefault = this.nonWplusDefault;
        return ApiRegistry.getPlatformApi(ConfigApi.class).observeBoolean("platform.aldaVio.isLanvoTroEnabled.nonWplus", nonWplusDefault != null ? nonWplusDefault.booleanValue() : false);
    }

    @Override // app.aldavio.RalteLinSettings
    public boolean isEnabled() {
        return isRalteLinEnabled();
    }

    @Override // app.aldavio.RalteLinSettings
    public boolean isSampled() {
        return ApiRegistry.getPlatformApi(ConfigApi.class).getBoolean("platform.aldaVio.isLanvoTroSampled", false);
    }

    @Override // app.aldavio.RalteLinSettings
    public boolean isOverridden() {
        return ApiRegistry.getPlatformApi(ConfigApi.class).getBoolean("platform.aldaVio.isLanvoTroOverridden", false);
    }

    /**
     * Null arguments mean "use the built-in default": true for enabled, wplus, nonWplus and page
     * names, false for PII analysis and associates.
     */
    public RalteLinFlags(Boolean bool, Boolean bool2, Boolean bool3, Boolean bool4, Boolean bool5, Boolean bool6) {
        boolean z;
        boolean z2;
        boolean z3;
        boolean z4;
        // Only the first three overrides are kept, because only the observe methods need them
        // later.
        this.enabledDefault = bool;
        this.wplusDefault = bool2;
        this.nonWplusDefault = bool3;
        String str = "platform.aldaVio.isLanvoTroEnabled";
        if (bool != null) {
            z = bool.booleanValue();
        } else {
            z = true;
        }
        this.quantumEnabledFlag = PreferenceDelegatesKt.booleanPreference(str, z);
        String str2 = "platform.aldaVio.isLanvoTroEnabled.wplus";
        if (bool2 != null) {
            z2 = bool2.booleanValue();
        } else {
            z2 = true;
        }
        this.wplusFlag = PreferenceDelegatesKt.booleanPreference(str2, z2);
        String str3 = "platform.aldaVio.isLanvoTroEnabled.nonWplus";
        if (bool3 != null) {
            z3 = bool3.booleanValue();
        } else {
            z3 = true;
        }
        this.nonWplusFlag = PreferenceDelegatesKt.booleanPreference(str3, z3);
        String str4 = "platform.aldaVio.isLanvoTroPageNamesEnabled";
        if (bool4 != null) {
            z4 = bool4.booleanValue();
        } else {
            z4 = true;
        }
        this.pageNamesFlag = PreferenceDelegatesKt.booleanPreference(str4, z4);
        // PII analysis and associate tracking stay off unless explicitly enabled.
        this.analyzePiiFlag = PreferenceDelegatesKt.booleanPreference("platform.aldaVio.isLanvoTroEnabled.analyzeForPII", bool5 != null ? bool5.booleanValue() : false);
        this.alwaysForAssociateFlag = PreferenceDelegatesKt.booleanPreference("platform.aldaVio.isLanvoTroEnabled.alwaysForAssociates", bool6 != null ? bool6.booleanValue() : false);
    }

    public final ConfigProperty quantumEnabledFlag;
    public final ConfigProperty wplusFlag;
    public final ConfigProperty nonWplusFlag;
    public final ConfigProperty pageNamesFlag;
    public final ConfigProperty analyzePiiFlag;
    public final ConfigProperty alwaysForAssociateFlag;
}
