/*
 * Serves seller notification settings from preference-backed ConfigProperty delegates that the
 * constructor creates with built-in defaults: 25 items per page, a load threshold of 15 and every
 * learn-more flag on. Each getter passes this instance and one KProperty from PROPERTIES to its
 * delegate's getValue, then casts the result, unboxing numbers through Number. Each getter is
 * paired with its PROPERTIES entry by a fixed array index, so the array and the getters must
 * change together.
 */
package app.seller.notifications;

import scan.engine.ConfigProperty;

import executors.ScheduledExecutorProvider;

import app.config.api.PreferenceDelegatesKt;

import kotlin.reflect.KProperty;

public final class SellerNotificationSettingsImpl implements SellerNotificationSettings {

    /**
     * Assigned once in the constructor; each getter calls getValue on its delegate every time it
     * is called.
     */
    public final ConfigProperty learnEnabled;
    public final ConfigProperty learnAboutTypesUrl;
    public final ConfigProperty pageSize;
    public final ConfigProperty triggerPageLoadThreshold;
    public final ConfigProperty inAppLearnEnabled;
    public final ConfigProperty learnAboutInAppUrl;

    /**
     * Property descriptors built from owner class, name and JVM getter signature; the getters pick
     * them by position (7, 2, 5, 4, 6, 3), so reordering or inserting entries changes which
     * descriptor each getter passes.
     */
    public static final KProperty<?>[] PROPERTIES = {
            ScheduledExecutorProvider.createProperty(SellerNotificationSettingsImpl.class, "isLanleLorFilterEnabled", "isLanleLorFilterEnabled()Z", 0),
            ScheduledExecutorProvider.createProperty(SellerNotificationSettingsImpl.class, "lanleLorLearnAboutUrl", "getLanleLorLearnAboutUrl()Ljava/lang/String;", 0),
            ScheduledExecutorProvider.createProperty(SellerNotificationSettingsImpl.class, "lanleLorItemListItemsPerPage", "getLanleLorItemListItemsPerPage()I", 0),
            ScheduledExecutorProvider.createProperty(SellerNotificationSettingsImpl.class, "lanleLorTriggerPageLoadOnItemRemaining", "getLanleLorTriggerPageLoadOnItemRemaining()I", 0),
            ScheduledExecutorProvider.createProperty(SellerNotificationSettingsImpl.class, "sellerLearnAboutTypesOfNotificationsURL", "getSellerLearnAboutTypesOfNotificationsURL()Ljava/lang/String;", 0),
            ScheduledExecutorProvider.createProperty(SellerNotificationSettingsImpl.class, "sellerNotificationSettingsLearnEnabled", "getSellerNotificationSettingsLearnEnabled()Z", 0),
            ScheduledExecutorProvider.createProperty(SellerNotificationSettingsImpl.class, "sellerLearnAboutInAppNotificationsURL", "getSellerLearnAboutInAppNotificationsURL()Ljava/lang/String;", 0),
            ScheduledExecutorProvider.createProperty(SellerNotificationSettingsImpl.class, "sellerInAppNotificationsLearnEnabled", "getSellerInAppNotificationsLearnEnabled()Z", 0)
    };
    /**
     * Forwards to the flags constructor so both paths build the same six delegates.
     */
    public SellerNotificationSettingsImpl() {
        this(0);
    }

    // The argument is not read.
    public SellerNotificationSettingsImpl(int flags) {
        // These two delegates are created but not kept by this class.
        PreferenceDelegatesKt.booleanPreference("seller.notifications.filter.enabled", true);
        PreferenceDelegatesKt.stringPreference("seller.notifications.learnAboutUrl", "https://learn.example/guides/how-do-i-manage-the-types-of-notifications-i-receive");
        // intPreference takes the default first and the key second, the reverse of the string and
        // boolean helpers around it; here a missing preference yields 25.
        this.pageSize = PreferenceDelegatesKt.intPreference(25, "seller.notifications.listPageSize");
        // Default of 15, with the same default-then-key argument order as the page size above.
        this.triggerPageLoadThreshold = PreferenceDelegatesKt.intPreference(15, "seller.notifications.triggerPageLoadOnItemsRemaining");
        this.learnAboutTypesUrl = PreferenceDelegatesKt.stringPreference("seller.notifications.learnAboutTypesOfNotificationsURL",
                "https://learn.example/guides/troubleshoot-the-seller-app#notification");
        // Boolean settings default to true, so isLearnEnabled returns true when no value is
        // stored.
        this.learnEnabled = PreferenceDelegatesKt.booleanPreference("seller.notifications.learn.enabled", true);
        this.learnAboutInAppUrl = PreferenceDelegatesKt.stringPreference("seller.notifications.learnAboutInAppNotificationsURL",
                "https://learn.example/guides/troubleshoot-the-seller-app#notification");
        this.inAppLearnEnabled = PreferenceDelegatesKt.booleanPreference("seller.inAppNotifications.learn.enabled", true);
    }

    @Override
    public final boolean isInAppNotificationsLearnEnabled() {
        KProperty<?> property = PROPERTIES[7];
        return (Boolean) this.inAppLearnEnabled.getValue(this, property);
    }

    @Override
    public final int getPageSize() {
        KProperty<?> property = PROPERTIES[2];
        // The delegate returns Object; casting to Number before intValue accepts any boxed numeric
        // type the preference layer hands back.
        return ((Number) this.pageSize.getValue(this, property)).intValue();
    }

    @Override
    public final boolean isLearnEnabled() {
        KProperty<?> property = PROPERTIES[5];
        return (Boolean) this.learnEnabled.getValue(this, property);
    }

    @Override
    public final String getLearnAboutTypesUrl() {
        KProperty<?> property = PROPERTIES[4];
        return (String) this.learnAboutTypesUrl.getValue(this, property);
    }

    @Override
    public final String getLearnAboutInAppUrl() {
        KProperty<?> property = PROPERTIES[6];
        return (String) this.learnAboutInAppUrl.getValue(this, property);
    }

    @Override
    public final int getTriggerPageLoadThreshold() {
        KProperty<?> property = PROPERTIES[3];
        return ((Number) this.triggerPageLoadThreshold.getValue(this, property)).intValue();
    }
}
