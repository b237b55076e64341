package app.seller.access;

import app.registry.ProviderEntry;
import seller.config.SellerAccessConfigImpl;

/**
 * The app's configuration of the seller access module: its remote config and the blocking-info
 * endpoint, registered under SellerBlockingInfoProvider, where the access cache looks it up.
 */
public final class SellerAccessFeatureConfig implements SellerAccessModule {
    public final ProviderEntry<SellerBlockingInfoProvider> blockingInfo;

    /**
     * The argument is unused, as in the app's other feature configs.
     */
    public SellerAccessFeatureConfig(int i) {
        this.blockingInfo = new ProviderEntry<>(SellerBlockingInfoProvider.class, SellerBlockingInfoConfig::new);
    }

    @Override
    public SellerAccessConfigImpl getAccessRepository() {
        return new SellerAccessConfigImpl(0);
    }

    @Override
    public ProviderEntry<SellerBlockingInfoProvider> getAccessBlockingInfo() {
        return this.blockingInfo;
    }
}
