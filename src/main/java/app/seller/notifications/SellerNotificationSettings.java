/*
 * Read-only seller notification settings: learn-more flags and URLs, list page size and next-page
 * load threshold.
 */
package app.seller.notifications;

public interface SellerNotificationSettings {

    boolean isInAppNotificationsLearnEnabled();

    int getPageSize();

    boolean isLearnEnabled();

    String getLearnAboutTypesUrl();

    String getLearnAboutInAppUrl();

    int getTriggerPageLoadThreshold();
}
