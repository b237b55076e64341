package seller.orders.module;

import app.registry.ProviderEntry;

/**
 * What the seller orders module needs from the app: the provider of its service endpoints.
 */
public interface SellerOrdersModuleProvider {

    ProviderEntry<GraphqlClient> getService();
}
