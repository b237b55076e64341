/*
 * Supplies the seller notification wiring. The constructor builds one ProviderEntry that pairs
 * NotificationUrlConfig with ObjectFactory.create, and getBindings returns that same entry on
 * every call. getService builds a new SellerNotificationSettingsImpl on every call.
 */
package app.auth.factories;

import app.notifications.SellerFeatureModule;
import app.notifications.SellerFeatureProvider;
import app.registry.ProviderEntry;
import app.seller.notifications.SellerNotificationSettingsImpl;

public final class NotificationModule implements SellerFeatureProvider {
    public final ProviderEntry<SellerFeatureModule> provider;

    public NotificationModule(int i) {
        this.provider = new ProviderEntry(NotificationUrlConfig.class, ObjectFactory.create);
    }

    @Override
    public final SellerNotificationSettingsImpl getService() {
        return new SellerNotificationSettingsImpl(0);
    }

    @Override
    public final ProviderEntry<SellerFeatureModule> getBindings() {
        return this.provider;
    }
}
