/*
 * Reports whether the location consent toggle is on by reading a boolean preference created from
 * the key "platform.location.consent.enabled" and false. isEnabled passes this instance and the
 * stored property reference to that delegate.
 */
package location.consent;

import scan.engine.ConfigProperty;

import app.config.api.PreferenceDelegatesKt;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

public final class LocationConsentToggle implements ConsentToggle {
    /**
     * This property reference is handed to consentFlag.getValue, because a delegated property read
     * needs one.
     */
    public static final KProperty<Object>[] propertyRefs = new KProperty[]{
            ScheduledExecutorProvider.createProperty(LocationConsentToggle.class, "isConsentFeatureEnabled", "isConsentFeatureEnabled()Z", 0)
    };
    public final ConfigProperty consentFlag = PreferenceDelegatesKt.booleanPreference(
            "platform.location.consent.enabled",
            false
    );

    public LocationConsentToggle() {
        this(0);
    }

    /**
     * The argument is ignored; only the field initializers run.
     */
    public LocationConsentToggle(int i) {}

    @Override
    public final boolean isEnabled() {
        KProperty<Object> property = propertyRefs[0];
        return (Boolean) this.consentFlag.getValue(
                this,
                property
        );
    }
}
