/*
 * Implements CalviTraSettings with ConfigProperty delegates built from preference keys and
 * defaults in the constructor. Each getter reads its delegate, passing the matching KProperty from
 * the properties array, and casts the result to the interface's type.
 */
package app.calvitra;

import app.config.api.PreferenceDelegatesKt;
import scan.engine.ConfigProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;

public final class CalviTraSettingsImpl implements CalviTraSettings {
    /**
     * Getters pick entries by index: 2 for the timeout, 3 for the SSO flag, 4 for the domains and
     * 5 for the support URL. Reordering the array breaks that mapping.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(CalviTraSettingsImpl.class, "calviTraRefreshTokenRetries",
                    "getCalviTraRefreshTokenRetries()I", 0)),
            Reflection.property1(new PropertyReference1Impl(CalviTraSettingsImpl.class, "isCalviTraInternalUserEnabled",
                    "isCalviTraInternalUserEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(CalviTraSettingsImpl.class, "calviTraRefreshTokenTimeout",
                    "getCalviTraRefreshTokenTimeout()I", 0)),
            Reflection.property1(new PropertyReference1Impl(CalviTraSettingsImpl.class, "isSSOUrlAuthenticationEnabled",
                    "isSSOUrlAuthenticationEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(CalviTraSettingsImpl.class, "acceptableSSODomains",
                    "getAcceptableSSODomains()Ljava/util/List;", 0)),
            Reflection.property1(new PropertyReference1Impl(CalviTraSettingsImpl.class, "calviTraContactSupportUrl",
                    "getCalviTraContactSupportUrl()Ljava/lang/String;", 0))};
    public final ConfigProperty refreshTokenTimeout;
    public final ConfigProperty ssoEnabled;
    public final ConfigProperty acceptableSsoDomains;
    public final ConfigProperty contactSupportUrl;

    /**
     * Passes to the one-argument constructor, which creates the delegates.
     */
    public CalviTraSettingsImpl() {
        this(0);
    }

    public CalviTraSettingsImpl(int i) {
        PreferenceDelegatesKt.intPreference(3, "seller.auth.refreshToken.retries");
        PreferenceDelegatesKt.booleanPreference("seller.auth.internalUser.enabled", true);
        // Defaults used when no stored value exists: a 1500 timeout (the key says seconds), SSO
        // off, one accepted domain, and a fixed support URL.
        refreshTokenTimeout = PreferenceDelegatesKt.intPreference(1500, "seller.auth.refreshTokenTimeOutInSeconds");
        ssoEnabled = PreferenceDelegatesKt.booleanPreference("seller.auth.isSSOEnabled", false);
        acceptableSsoDomains = PreferenceDelegatesKt.stringListPreference("seller.auth.acceptableSSODomains",
                CollectionsKt.listOf("portal.example"));
        contactSupportUrl = PreferenceDelegatesKt.stringPreference("seller.auth.contactSupportUrl",
                "https://portal.example/supporthub/m/contact-support?platform=Mobile_Android");
    }

    @Override
    public int getRefreshTokenTimeout() {
        // getValue returns Object, so the result is cast to Number and narrowed with intValue.
        return ((Number) refreshTokenTimeout.getValue(this, properties[2])).intValue();
    }

    @Override
    public boolean isSsoEnabled() {
        return ((Boolean) ssoEnabled.getValue(this, properties[3])).booleanValue();
    }

    @Override
    public String getContactSupportUrl() {
        return (String) contactSupportUrl.getValue(this, properties[5]);
    }

    @Override
    public List<String> getAcceptableSsoDomains() {
        // An unchecked cast of the delegate's raw List to List of String.
        return (List) acceptableSsoDomains.getValue(this, properties[4]);
    }
}
