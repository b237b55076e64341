/*
 * Holds a fixed notification service endpoint URL, which both constructors set the same way, and
 * returns that URL as its id from getId.
 */
package app.auth.factories;

import app.notifications.SellerFeatureModule;

public final class NotificationUrlConfig implements SellerFeatureModule {
    public final String url;

    public NotificationUrlConfig() {
        this(0);
    }

    public NotificationUrlConfig(int i) {
        this.url = "https://seller.example/aurora/v1/notificationService/gql";
    }

    @Override
    public final String getId() {
        return this.url;
    }
}
