/*
 * Fetches the SellerNotificationSettings implementation from ApiRegistry on every call and caches
 * nothing here.
 */
package app.seller.notifications;

import app.module3.ApiRegistry;

public final class SellerNotificationSettingsProvider {

    public static final SellerNotificationSettings getSettings() {
        return ApiRegistry.requireApi(SellerNotificationSettings.class);
    }
}
