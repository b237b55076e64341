package seller.inbox.config;

import scan.engine.ConfigProperty;

import app.config.api.PreferenceDelegatesKt;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

/**
 * Answers every inbox setting from a preference-backed ConfigProperty built in the constructor,
 * each with a key and a default value. Each getter calls getValue with this instance and one entry
 * of the static propertyDelegates array, then casts and unboxes the result. Each getter's fixed
 * array index must point at the entry for its own setting, so reordering the array silently swaps
 * which metadata a getter passes.
 */
public final class SellerInboxConfigImpl implements SellerInboxConfig {
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{ScheduledExecutorProvider.createProperty(SellerInboxConfigImpl.class, "isSellerInboxFilterEnabled", "isSellerInboxFilterEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerInboxConfigImpl.class, "isSellerInboxSearchEnabled", "isSellerInboxSearchEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerInboxConfigImpl.class, "isSellerInboxComposeEnabled", "isSellerInboxComposeEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerInboxConfigImpl.class, "isSellerInboxMessageDetailsEnabled", "isSellerInboxMessageDetailsEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerInboxConfigImpl.class, "isSellerInboxFlagMessageEnabled", "isSellerInboxFlagMessageEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerInboxConfigImpl.class, "isSellerInboxMarkAsSpamEnabled", "isSellerInboxMarkAsSpamEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerInboxConfigImpl.class, "isSellerInboxReplyEnabled", "isSellerInboxReplyEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerInboxConfigImpl.class, "isSellerInboxNoResponseNeededEnabled", "isSellerInboxNoResponseNeededEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerInboxConfigImpl.class, "isSellerInboxViewOrderDetailsEnabled", "isSellerInboxViewOrderDetailsEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerInboxConfigImpl.class, "isSellerInboxViewItemDetailsEnabled", "isSellerInboxViewItemDetailsEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerInboxConfigImpl.class, "isSellerInboxViewTrackingDetailsEnabled", "isSellerInboxViewTrackingDetailsEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerInboxConfigImpl.class, "sellerOrderItemsPerPage", "getSellerOrderItemsPerPage()I", 0), ScheduledExecutorProvider.createProperty(SellerInboxConfigImpl.class, "sellerOrderTriggerPageLoadOnItemRemaining", "getSellerOrderTriggerPageLoadOnItemRemaining()I", 0), ScheduledExecutorProvider.createProperty(SellerInboxConfigImpl.class, "sellerLearnAboutRespondingToCustomerMessageUrl", "getSellerLearnAboutRespondingToCustomerMessageUrl()Ljava/lang/String;", 0), ScheduledExecutorProvider.createProperty(SellerInboxConfigImpl.class, "sellerTemplatesCacheTimeout", "getSellerTemplatesCacheTimeout()J", 0), ScheduledExecutorProvider.createProperty(SellerInboxConfigImpl.class, "sellerInboxLearnEnabled", "getSellerInboxLearnEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerInboxConfigImpl.class, "sellerInboxMessagesCountCacheTimeoutInSeconds", "getSellerInboxMessagesCountCacheTimeoutInSeconds()J", 0)};
    public final ConfigProperty filterEnabled;
    public final ConfigProperty searchEnabled;
    public final ConfigProperty composeEnabled;
    public final ConfigProperty messageDetailsEnabled;
    public final ConfigProperty flagMessageEnabled;
    public final ConfigProperty markAsSpamEnabled;
    public final ConfigProperty replyEnabled;
    public final ConfigProperty noResponseNeededEnabled;
    public final ConfigProperty viewOrderDetailsEnabled;
    public final ConfigProperty viewItemDetailsEnabled;
    public final ConfigProperty viewTrackingDetailsEnabled;
    public final ConfigProperty listPageSize;
    public final ConfigProperty triggerPageLoadOnItemsRemaining;
    public final ConfigProperty learnAboutRespondingUrl;
    public final ConfigProperty templateCacheTimeout;
    public final ConfigProperty learnEnabled;
    public final ConfigProperty messagesCountCacheTimeout;

    public SellerInboxConfigImpl() {
        // Both constructors end up building the same seventeen properties with the same keys and
        // defaults.
        this(0);
    }

    public SellerInboxConfigImpl(int i) {
        // The eleven feature switches set up from here on are all created with true as their
        // default argument.
        this.filterEnabled = PreferenceDelegatesKt.booleanPreference("seller.inbox.filter.enabled", true);
        this.searchEnabled = PreferenceDelegatesKt.booleanPreference("seller.inbox.search.enabled", true);
        this.composeEnabled = PreferenceDelegatesKt.booleanPreference("seller.inbox.compose.enabled", true);
        this.messageDetailsEnabled = PreferenceDelegatesKt.booleanPreference("seller.inbox.messageDetails.enabled", true);
        this.flagMessageEnabled = PreferenceDelegatesKt.booleanPreference("seller.inbox.flagMessage.enabled", true);
        this.markAsSpamEnabled = PreferenceDelegatesKt.booleanPreference("seller.inbox.markAsSpam.enabled", true);
        this.replyEnabled = PreferenceDelegatesKt.booleanPreference("seller.inbox.reply.enabled", true);
        this.noResponseNeededEnabled = PreferenceDelegatesKt.booleanPreference("seller.inbox.noResponseNeeded.enabled", true);
        this.viewOrderDetailsEnabled = PreferenceDelegatesKt.booleanPreference("seller.inbox.viewOrderDetails.enabled", true);
        this.viewItemDetailsEnabled = PreferenceDelegatesKt.booleanPreference("seller.inbox.viewItemDetails.enabled", true);
        this.viewTrackingDetailsEnabled = PreferenceDelegatesKt.booleanPreference("seller.inbox.viewTrackingDetails.enabled", true);
        // intPreference and longPreference take the default first and the key second, while
        // booleanPreference and stringPreference take the key first; mixing up the order changes
        // which argument is read as the key.
        this.listPageSize = PreferenceDelegatesKt.intPreference(25, "seller.inbox.listPageSize");
        // These defaults, 25 and 15, are read by getListPageSize at index 11 and by
        // getTriggerPageLoadOnItemsRemaining at index 12.
        this.triggerPageLoadOnItemsRemaining = PreferenceDelegatesKt.intPreference(15, "seller.inbox.triggerPageLoadOnItemsRemaining");
        // The string preference takes its key first and its default link second, and it is read at
        // index 13.
        this.learnAboutRespondingUrl = PreferenceDelegatesKt.stringPreference("seller.inbox.learnAboutRespondingToCustomerMessagesURL", "https://help.example/guides/seller-app#inbox");
        // A long default is passed as the first argument; this value is read at index 14 by
        // getTemplateCacheTimeout.
        this.templateCacheTimeout = PreferenceDelegatesKt.longPreference(86400L, "seller.inbox.templateCacheTimeout");
        // learnEnabled is created here but sits at index 15, after the template timeout, matching
        // the array rather than the interface order.
        this.learnEnabled = PreferenceDelegatesKt.booleanPreference("seller.inbox.learn.enabled", true);
        // The key names seconds as the unit, so the default count cache lasts 10 seconds; it is
        // read at index 16, the last entry.
        this.messagesCountCacheTimeout = PreferenceDelegatesKt.longPreference(10L, "seller.inbox.messagesCountCacheTimeoutInSeconds");
    }

    @Override // seller.inbox.config.SellerInboxConfig
    public final boolean isFilterEnabled() {
        // The result is cast to Boolean and unboxed, so a stored value of another type throws
        // ClassCastException and a null throws NullPointerException. The other switch getters
        // follow the same pattern with their own indexes.
        return ((Boolean) this.filterEnabled.getValue(this, propertyDelegates[0])).booleanValue();
    }

    @Override // seller.inbox.config.SellerInboxConfig
    public final boolean isSearchEnabled() {
        return ((Boolean) this.searchEnabled.getValue(this, propertyDelegates[1])).booleanValue();
    }

    @Override // seller.inbox.config.SellerInboxConfig
    public final boolean isComposeEnabled() {
        return ((Boolean) this.composeEnabled.getValue(this, propertyDelegates[2])).booleanValue();
    }

    @Override // seller.inbox.config.SellerInboxConfig
    public final boolean isMessageDetailsEnabled() {
        return ((Boolean) this.messageDetailsEnabled.getValue(this, propertyDelegates[3])).booleanValue();
    }

    @Override // seller.inbox.config.SellerInboxConfig
    public final boolean isFlagMessageEnabled() {
        return ((Boolean) this.flagMessageEnabled.getValue(this, propertyDelegates[4])).booleanValue();
    }

    @Override // seller.inbox.config.SellerInboxConfig
    public final boolean isMarkAsSpamEnabled() {
        return ((Boolean) this.markAsSpamEnabled.getValue(this, propertyDelegates[5])).booleanValue();
    }

    @Override // seller.inbox.config.SellerInboxConfig
    public final boolean isReplyEnabled() {
        return ((Boolean) this.replyEnabled.getValue(this, propertyDelegates[6])).booleanValue();
    }

    @Override // seller.inbox.config.SellerInboxConfig
    public final boolean isNoResponseNeededEnabled() {
        return ((Boolean) this.noResponseNeededEnabled.getValue(this, propertyDelegates[7])).booleanValue();
    }

    @Override // seller.inbox.config.SellerInboxConfig
    public final boolean isViewOrderDetailsEnabled() {
        return ((Boolean) this.viewOrderDetailsEnabled.getValue(this, propertyDelegates[8])).booleanValue();
    }

    @Override // seller.inbox.config.SellerInboxConfig
    public final boolean isViewItemDetailsEnabled() {
        return ((Boolean) this.viewItemDetailsEnabled.getValue(this, propertyDelegates[9])).booleanValue();
    }

    @Override // seller.inbox.config.SellerInboxConfig
    public final boolean isViewTrackingDetailsEnabled() {
        return ((Boolean) this.viewTrackingDetailsEnabled.getValue(this, propertyDelegates[10])).booleanValue();
    }

    @Override // seller.inbox.config.SellerInboxConfig
    public final int getListPageSize() {
        // Casting to Number rather than Integer accepts any numeric stored value and narrows it
        // with intValue, so a long outside the int range would wrap.
        return ((Number) this.listPageSize.getValue(this, propertyDelegates[11])).intValue();
    }

    @Override // seller.inbox.config.SellerInboxConfig
    public final int getTriggerPageLoadOnItemsRemaining() {
        return ((Number) this.triggerPageLoadOnItemsRemaining.getValue(this, propertyDelegates[12])).intValue();
    }

    @Override // seller.inbox.config.SellerInboxConfig
    public final String getLearnAboutRespondingUrl() {
        // Only a cast is done, with no unboxing, so a null stored value is returned as null
        // instead of throwing.
        return (String) this.learnAboutRespondingUrl.getValue(this, propertyDelegates[13]);
    }

    @Override // seller.inbox.config.SellerInboxConfig
    public final long getTemplateCacheTimeout() {
        // longValue turns any stored Number into a long; an integer stored here would widen
        // without loss.
        return ((Number) this.templateCacheTimeout.getValue(this, propertyDelegates[14])).longValue();
    }

    @Override // seller.inbox.config.SellerInboxConfig
    public final boolean isLearnEnabled() {
        // Index 15 comes from the array order, where the learn switch follows the template
        // timeout.
        return ((Boolean) this.learnEnabled.getValue(this, propertyDelegates[15])).booleanValue();
    }

    @Override // seller.inbox.config.SellerInboxConfig
    public final long getMessagesCountCacheTimeout() {
        return ((Number) this.messagesCountCacheTimeout.getValue(this, propertyDelegates[16])).longValue();
    }
}
