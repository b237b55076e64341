/*
 * Supplies the IAM flags from configuration: the constructor creates one ConfigProperty per flag,
 * each with a key and a default, and every getter reads its property through getValue with the
 * matching KProperty from DELEGATED_PROPERTIES. The four-argument constructor lets a caller choose
 * the defaults for the callout, failing-rules and queue switches, while the other defaults are
 * fixed literals. Each getter call asks its ConfigProperty again rather than keeping a value in
 * this object.
 */
package app.iam.flags;

import app.config.api.PreferenceDelegatesKt;

import scan.engine.ConfigProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/** IAM feature flags backed by configuration properties. */
public final class RemoteIamFeatureFlags implements IamFeatureFlags {

    // Property references passed to the configuration delegates when reading a value
    public static final KProperty<?>[] DELEGATED_PROPERTIES = {
            Reflection.property1(new PropertyReference1Impl(RemoteIamFeatureFlags.class, "isCalloutEnabled", "isCalloutEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteIamFeatureFlags.class, "calloutMaxDisplay", "getCalloutMaxDisplay()I", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteIamFeatureFlags.class, "calloutWindowHours", "getCalloutWindowHours()I", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteIamFeatureFlags.class, "isDiagnosticFailingRulesEnabled", "isDiagnosticFailingRulesEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteIamFeatureFlags.class, "calloutMaxTotal", "getCalloutMaxTotal()I", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteIamFeatureFlags.class, "isQueueEnabled", "isQueueEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteIamFeatureFlags.class, "isOverlayTrackerEnabled", "isOverlayTrackerEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteIamFeatureFlags.class, "isAeRuleEnabled", "isAeRuleEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteIamFeatureFlags.class, "isRulesEngineEnabled", "isRulesEngineEnabled()Z", 0))};

    /**
     * Each getter pairs its field with a fixed DELEGATED_PROPERTIES index (0 for callout enabled
     * through 8 for rules engine), so reordering that array without updating the getters hands a
     * delegate the wrong property.
     */
    public final ConfigProperty calloutEnabled;
    public final ConfigProperty calloutMaxDisplay;
    public final ConfigProperty calloutWindowHours;
    public final ConfigProperty diagnosticFailingRulesEnabled;
    public final ConfigProperty calloutMaxTotal;

    public final ConfigProperty queueEnabled;

    public final ConfigProperty overlayTrackerEnabled;

    public final ConfigProperty aeRuleEnabled;

    public final ConfigProperty rulesEngineEnabled;

    public RemoteIamFeatureFlags() {
        // 31 has bits 1, 2 and 4 set, so all three Boolean defaults are discarded and fall back to
        // false below.
        this(null, null, null, 31);
    }

    public RemoteIamFeatureFlags(Boolean calloutEnabledDefault, Boolean failingRulesEnabledDefault, Boolean queueEnabledDefault, int defaultsMask) {
        // Bits 1, 2 and 4 of the mask reset the matching argument to null
        if ((defaultsMask & 1) != 0) {
            calloutEnabledDefault = null;
        }
        if ((defaultsMask & 2) != 0) {
            failingRulesEnabledDefault = null;
        }
        if ((defaultsMask & 4) != 0) {
            queueEnabledDefault = null;
        }
        // A null default, whether passed in or cleared by the mask, becomes false.
        calloutEnabled = PreferenceDelegatesKt.booleanPreference("platform.iam.callout.enabled", calloutEnabledDefault != null ? calloutEnabledDefault.booleanValue() : false);
        // intPreference takes the default first and the key second, the reverse of
        // booleanPreference; the integer defaults are 2 here, then 24 and 4.
        calloutMaxDisplay = PreferenceDelegatesKt.intPreference(2, "platform.iam.callout.maxDisplay");
        calloutWindowHours = PreferenceDelegatesKt.intPreference(24, "platform.iam.callout.windowHours");
        diagnosticFailingRulesEnabled = PreferenceDelegatesKt.booleanPreference("platform.iam.diagnostics.failingRules.enabled", failingRulesEnabledDefault != null ? failingRulesEnabledDefault.booleanValue() : false);
        calloutMaxTotal = PreferenceDelegatesKt.intPreference(4, "platform.iam.callout.maxTotal");
        queueEnabled = PreferenceDelegatesKt.booleanPreference("platform.iam.queue.enabled", queueEnabledDefault != null ? queueEnabledDefault.booleanValue() : false);
        // These three switches have no constructor override and default to false.
        overlayTrackerEnabled = PreferenceDelegatesKt.booleanPreference("platform.iam.overlayTracker.enabled", false);
        aeRuleEnabled = PreferenceDelegatesKt.booleanPreference("platform.iam.ae.enabled", false);
        rulesEngineEnabled = PreferenceDelegatesKt.booleanPreference("platform.iam.rulesEngine.enabled", false);
    }

    /** Whether the failing-rules diagnostics are enabled. */
    @Override
    public boolean isDiagnosticFailingRulesEnabled() {
        // getValue returns an Object, so the cast unboxes the stored Boolean; index 3 is the
        // failing-rules entry.
        return (Boolean) diagnosticFailingRulesEnabled.getValue(this, DELEGATED_PROPERTIES[3]);
    }

    @Override
    public int getCalloutMaxDisplay() {
        // Integer values come back as Number and are narrowed with intValue; index 1 matches
        // calloutMaxDisplay.
        return ((Number) calloutMaxDisplay.getValue(this, DELEGATED_PROPERTIES[1])).intValue();
    }

    @Override
    public boolean isAeRuleEnabled() {
        return (Boolean) aeRuleEnabled.getValue(this, DELEGATED_PROPERTIES[7]);
    }

    /** Maximum total number of callouts (defaults to 4). */
    @Override
    public int getCalloutMaxTotal() {
        return ((Number) calloutMaxTotal.getValue(this, DELEGATED_PROPERTIES[4])).intValue();
    }

    @Override
    public boolean isOverlayTrackerEnabled() {
        return (Boolean) overlayTrackerEnabled.getValue(this, DELEGATED_PROPERTIES[6]);
    }

    @Override
    public boolean isQueueEnabled() {
        // Index 5; its default comes from the constructor's third argument.
        return (Boolean) queueEnabled.getValue(this, DELEGATED_PROPERTIES[5]);
    }

    @Override
    public int getCalloutWindowHours() {
        return ((Number) calloutWindowHours.getValue(this, DELEGATED_PROPERTIES[2])).intValue();
    }

    /** Whether IAM callouts are enabled at all. */
    @Override
    public boolean isCalloutEnabled() {
        // Index 0; its default comes from the constructor's first argument.
        return (Boolean) calloutEnabled.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    /** Whether messages other than callouts go through the rules engine rather than straight to the top activity. */
    @Override
    public boolean isRulesEngineEnabled() {
        // Index 8, the last entry of DELEGATED_PROPERTIES.
        return (Boolean) rulesEngineEnabled.getValue(this, DELEGATED_PROPERTIES[8]);
    }
}
