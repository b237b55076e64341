package seller.inbox.config;

/**
 * Read-only settings for the seller inbox: per-feature switches, list paging counts, a help link
 * and two cache timeouts. They are implemented here by a preference-backed class and fetched
 * through a registry lookup.
 */
public interface SellerInboxConfig {
    int getListPageSize();

    String getLearnAboutRespondingUrl();

    long getMessagesCountCacheTimeout();

    long getTemplateCacheTimeout();

    int getTriggerPageLoadOnItemsRemaining();

    boolean isComposeEnabled();

    boolean isFilterEnabled();

    boolean isFlagMessageEnabled();

    boolean isLearnEnabled();

    boolean isMarkAsSpamEnabled();

    boolean isMessageDetailsEnabled();

    boolean isNoResponseNeededEnabled();

    boolean isReplyEnabled();

    boolean isSearchEnabled();

    boolean isViewItemDetailsEnabled();

    boolean isViewOrderDetailsEnabled();

    boolean isViewTrackingDetailsEnabled();
}
