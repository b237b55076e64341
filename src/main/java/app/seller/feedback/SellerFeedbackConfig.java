/*
 * Exposes seller feedback prompt settings, each read through a preference-backed ConfigProperty
 * that the constructor creates with a key and a default. The static sellerFeedbackProperties array
 * holds one KProperty per setting. Each getter passes its own entry of that array, together with
 * this, to getValue and then unboxes the result. The getters therefore depend on the array keeping
 * the order they index, and index 0 belongs to the help URL entry.
 */
package app.seller.feedback;

import scan.engine.ConfigProperty;

import executors.ScheduledExecutorProvider;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;

import app.config.api.PreferenceDelegatesKt;

public final class SellerFeedbackConfig implements SellerFeedbackSettings {
    
    @Override
    public int getSessionActiveTimeInSeconds() {
        // Uses index 8, the session-active entry; inserting or reordering array entries would hand
        // each getter another property's metadata.
        return ((Number) sessionActiveTimeInSeconds.getValue(this, sellerFeedbackProperties[8])).intValue();
    }

    @Override public int getTimeToBeElapsedAfterLogin() {
        // Index 3, backed by the key seller.feedback.coolOffDaysAfterLogin with default 3.
        return ((Number) timeToBeElapsedAfterLogin.getValue(this, sellerFeedbackProperties[3])).intValue();
    }

    @Override public int getCoolOffPeriodAfterFirstAutoPrompt() {
        // Index 6, key seller.feedback.coolOffDaysAfterFirstAutoPrompt, default 45, which is the
        // same default as the second auto prompt.
        return ((Number) coolOffPeriodAfterFirstAutoPrompt.getValue(this, sellerFeedbackProperties[6])).intValue();
    }

    @Override public int getTimeToBeElapsedAfterFirstPrompt() {
        // Index 4, key seller.feedback.coolOffDaysAfterFirstPrompt, default 7.
        return ((Number) timeToBeElapsedAfterFirstPrompt.getValue(this, sellerFeedbackProperties[4])).intValue();
    }

    @Override public int getTimeToBeElapsedAfterSecondPrompt() {
        // Index 5, key seller.feedback.coolOffDaysAfterSecondPrompt, default 15.
        return ((Number) timeToBeElapsedAfterSecondPrompt.getValue(this, sellerFeedbackProperties[5])).intValue();
    }

    @Override public int getCoolOffPeriodAfterSecondAutoPrompt() {
        return ((Number) coolOffPeriodAfterSecondAutoPrompt.getValue(this, sellerFeedbackProperties[7])).intValue();
    }

    @Override public int getFeedbackType() {
        return ((Number) feedbackType.getValue(this, sellerFeedbackProperties[1])).intValue();
    }

    @Override public List<String> getEnabledDelightPointList() {
        // Returns the stored strings as a raw List. The default holds "0" to "4" and "-1" as text,
        // so callers compare strings, not ints.
        return (List)enabledDelightPointList.getValue(this, sellerFeedbackProperties[9]);
    }

    @Override
    public boolean isSellerRateOnPlayStoreEnabled() {
        // Unboxes the delegate's value, which defaults to false under the key
        // seller.feedback.externalRating.enabled.
        return (boolean)rateOnPlayStoreEnabled.getValue(this, sellerFeedbackProperties[2]);
    }

    public static final KProperty<Object>[] sellerFeedbackProperties;

    public final ConfigProperty feedbackType;
    public final ConfigProperty rateOnPlayStoreEnabled;
    public final ConfigProperty timeToBeElapsedAfterLogin;
    public final ConfigProperty timeToBeElapsedAfterFirstPrompt;
    public final ConfigProperty timeToBeElapsedAfterSecondPrompt;
    public final ConfigProperty coolOffPeriodAfterFirstAutoPrompt;
    public final ConfigProperty coolOffPeriodAfterSecondAutoPrompt;
    public final ConfigProperty enabledDelightPointList;
    public final ConfigProperty sessionActiveTimeInSeconds;

    
    static {
        // Entries are built once at class load, in the order the getters index them: 0 is the help
        // URL, 1 the type, 2 the rating flag, 3 to 7 the timing values, 8 the session time and 9
        // the delight points.
        KProperty<Object>[] properties = new KProperty[] {
                ScheduledExecutorProvider.createProperty(SellerFeedbackConfig.class, "sellerFeedbackSellerHelpUrl", "getSellerFeedbackSellerHelpUrl()Ljava/lang/String;", 0),
                ScheduledExecutorProvider.createProperty(SellerFeedbackConfig.class, "sellerFeedbackType", "getSellerFeedbackType()I", 0),
                ScheduledExecutorProvider.createProperty(SellerFeedbackConfig.class, "isSellerRateOnPlayStoreEnabled", "isSellerRateOnPlayStoreEnabled()Z", 0),
                ScheduledExecutorProvider.createProperty(SellerFeedbackConfig.class, "sellerFeedbackTimeToBeElapsedAfterLogin", "getSellerFeedbackTimeToBeElapsedAfterLogin()I", 0),
                ScheduledExecutorProvider.createProperty(SellerFeedbackConfig.class, "sellerFeedbackTimeToBeElapsedAfterFirstPrompt", "getSellerFeedbackTimeToBeElapsedAfterFirstPrompt()I", 0),
                ScheduledExecutorProvider.createProperty(SellerFeedbackConfig.class, "sellerFeedbackTimeToBeElapsedAfterSecondPrompt", "getSellerFeedbackTimeToBeElapsedAfterSecondPrompt()I", 0),
                ScheduledExecutorProvider.createProperty(SellerFeedbackConfig.class, "sellerFeedbackCoolOffPeriodAfterFirstAutoPrompt", "getSellerFeedbackCoolOffPeriodAfterFirstAutoPrompt()I", 0),
                ScheduledExecutorProvider.createProperty(SellerFeedbackConfig.class, "sellerFeedbackCoolOffPeriodAfterSecondAutoPrompt", "getSellerFeedbackCoolOffPeriodAfterSecondAutoPrompt()I", 0),
                ScheduledExecutorProvider.createProperty(SellerFeedbackConfig.class, "sellerFeedbackSessionActiveTimeInSeconds", "getSellerFeedbackSessionActiveTimeInSeconds()I", 0),
                ScheduledExecutorProvider.createProperty(SellerFeedbackConfig.class, "sellerFeedbackEnabledDelightPointList", "getSellerFeedbackEnabledDelightPointList()Ljava/util/List;", 0)
        };
        sellerFeedbackProperties = properties;
    }

    public SellerFeedbackConfig() {
        // Delegates to the int constructor with 0; both paths build the same set of preferences.
        this(0);
    }

 
    public SellerFeedbackConfig(int i) {
        PreferenceDelegatesKt.stringPreference("seller.feedback.sellerHelpUrl", "https://sellerhelp.example/s/contact?language=en_US");
        // intPreference takes the default first and the key second, while booleanPreference and
        // stringListPreference take the key first; keep this order when adding settings.
        this.feedbackType = PreferenceDelegatesKt.intPreference(0, "seller.feedback.type");
        this.rateOnPlayStoreEnabled = PreferenceDelegatesKt.booleanPreference("seller.feedback.externalRating.enabled", false);
        this.timeToBeElapsedAfterLogin = PreferenceDelegatesKt.intPreference(3, "seller.feedback.coolOffDaysAfterLogin");
        this.timeToBeElapsedAfterFirstPrompt = PreferenceDelegatesKt.intPreference(7, "seller.feedback.coolOffDaysAfterFirstPrompt");
        this.timeToBeElapsedAfterSecondPrompt = PreferenceDelegatesKt.intPreference(15, "seller.feedback.coolOffDaysAfterSecondPrompt");
        this.coolOffPeriodAfterFirstAutoPrompt = PreferenceDelegatesKt.intPreference(45, "seller.feedback.coolOffDaysAfterFirstAutoPrompt");
        this.coolOffPeriodAfterSecondAutoPrompt = PreferenceDelegatesKt.intPreference(45, "seller.feedback.coolOffDaysAfterSecondAutoPrompt");
        // Default 30, under a key named for seconds, whereas the other int keys here are named in
        // days.
        this.sessionActiveTimeInSeconds = PreferenceDelegatesKt.intPreference(30, "seller.feedback.sessionActiveTimeInSeconds");
        this.enabledDelightPointList = PreferenceDelegatesKt.stringListPreference("seller.feedback.enabled.delightPoints", CollectionsKt.listOf(new String[]{"0", "1", "2", "3", "4", "-1"}));

    }
}
