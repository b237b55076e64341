/*
 * Contract exposing the seller access configuration repository and a registry entry that provides
 * blocking info.
 */
package app.seller.access;

import seller.config.SellerAccessConfigImpl;
import app.registry.ProviderEntry;

public interface SellerAccessModule {
    SellerAccessConfigImpl getAccessRepository();

    ProviderEntry<SellerBlockingInfoProvider> getAccessBlockingInfo();
}
