/*
 * Exposes the order email provider entry and a feature flag repository.
 */
package order.email;

import app.registry.ProviderEntry;
import seller.wfs.DefaultWfsFeatureFlags;

public interface OrderEmailSource {
    ProviderEntry<OrderEmailSubscriber> getEmailFlow();

    DefaultWfsFeatureFlags getRepository();
}
