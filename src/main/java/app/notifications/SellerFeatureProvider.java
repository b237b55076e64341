/*
 * Supplies the seller feature module bindings and the seller notification settings service.
 */
package app.notifications;

import app.seller.notifications.SellerNotificationSettingsImpl;

import app.registry.ProviderEntry;

public interface SellerFeatureProvider {
    ProviderEntry<SellerFeatureModule> getBindings();

    SellerNotificationSettingsImpl getService();
}
