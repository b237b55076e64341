/*
 * Backs PaymentsSettings with two preference-based ConfigProperty values, read the way Kotlin
 * property delegates are read, through getValue with the owner and a KProperty.
 */
package app.settings;

import scan.engine.ConfigProperty;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

import app.config.api.PreferenceDelegatesKt;

public final class PaymentsSettingsImpl implements PaymentsSettings {
    /**
     * Property metadata matched by position: index 0 goes with paymentsEnabled and index 1 with
     * learnAboutPaymentsUrl, so reordering the array means updating both getters.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{ScheduledExecutorProvider.createProperty(PaymentsSettingsImpl.class, "isTallaDexEnabled", "isTallaDexEnabled()Z", 0), ScheduledExecutorProvider.createProperty(PaymentsSettingsImpl.class, "sellerLearnAboutPaymentsUrl", "getSellerLearnAboutPaymentsUrl()Ljava/lang/String;", 0)};
    /**
     * Boolean preference under the given key, created with true as its second argument.
     */
    public final ConfigProperty paymentsEnabled = PreferenceDelegatesKt.booleanPreference("seller.feature.payments.enabled", true);
    public final ConfigProperty learnAboutPaymentsUrl = PreferenceDelegatesKt.stringPreference("seller.payments.learnAboutPaymentsURL", "https://help.example/guides/troubleshoot-seller-app#payments");

    public PaymentsSettingsImpl() {
        this(0);
    }

    /**
     * The int argument is ignored; the fields are set by their initializers.
     */
    public PaymentsSettingsImpl(int i) {
    }

    @Override // app.settings.PaymentsSettings
    public final boolean isPaymentsEnabled() {
        KProperty<Object> kProperty = delegatedProperties[0];
        return ((Boolean) this.paymentsEnabled.getValue(this, kProperty)).booleanValue();
    }

    @Override // app.settings.PaymentsSettings
    public final String getLearnAboutPaymentsUrl() {
        KProperty<Object> kProperty = delegatedProperties[1];
        return (String) this.learnAboutPaymentsUrl.getValue(this, kProperty);
    }
}
