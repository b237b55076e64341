/*
 * Provides one ProviderEntry that pairs AuroraOrderServiceConfig with
 * SignInContentDataFactory.INSTANCE. The entry is created in the constructor, and every getService
 * call returns that same object.
 */
package app.signin;

import app.registry.ProviderEntry;

import seller.orders.module.GraphqlClient;
import seller.orders.module.SellerOrdersModuleProvider;

public final class AuroraOrderServiceHolder implements SellerOrdersModuleProvider {
    public final ProviderEntry<GraphqlClient> service;

    public AuroraOrderServiceHolder(int i) {
        this.service = new ProviderEntry<>(AuroraOrderServiceConfig.class, SignInContentDataFactory.INSTANCE);
    }

    @Override
    public final ProviderEntry<GraphqlClient> getService() {
        return this.service;
    }
}
