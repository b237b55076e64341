package app.seller.flags;

import app.registry.ProviderEntry;

/**
 * Supplies the registry entry through which SellerOrderFlagsObserver is provided.
 */
public interface SellerOrderFlagsSource {
    /**
     * Returns the [ProviderEntry] for [SellerOrderFlagsObserver].
     */
    ProviderEntry<SellerOrderFlagsObserver> getSellerOrderFlagsProvider();
}
