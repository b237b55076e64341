/*
 * Provides seller-item configuration. The constructor builds one ProviderEntry pairing
 * EndpointConfig with EndpointConfigCreator.INSTANCE, getItemFlow returns that same entry each
 * time, and getSource creates a new SellerItemRemoteConfig on every call.
 */
package api.endpoints;

import app.registry.ProviderEntry;
import app.seller.item.SellerItemInfo;
import app.seller.item.SellerItemProvider;
import app.seller.item2.SellerItemRemoteConfig;

public final class EndpointConfigProvider implements SellerItemProvider {
    public final ProviderEntry<SellerItemInfo> configCache;

    public EndpointConfigProvider(int ignored) {
        ProviderEntry providerEntry = new ProviderEntry(EndpointConfig.class, EndpointConfigCreator.INSTANCE);
        configCache = providerEntry;
    }

    @Override
    public ProviderEntry<SellerItemInfo> getItemFlow() {
        return configCache;
    }

    @Override
    public SellerItemRemoteConfig getSource() {
        return new SellerItemRemoteConfig(0);
    }
}
