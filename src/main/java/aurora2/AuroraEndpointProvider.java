/*
 * Exposes a single ProviderEntry that pairs the AuroraEndpointConfig class with
 * DefaultFactory.INSTANCE.
 */
package aurora2;

import app.registry.ProviderEntry;
import app.seller.flags.SellerOrderFlagsObserver;
import app.seller.flags.SellerOrderFlagsSource;

public final class AuroraEndpointProvider implements SellerOrderFlagsSource {
    public final ProviderEntry<SellerOrderFlagsObserver> endpointHolder;

    public AuroraEndpointProvider(int ignored) {
        // The entry is made once here and the same object is returned by every getter call.
        this.endpointHolder = new ProviderEntry(AuroraEndpointConfig.class, DefaultFactory.INSTANCE);
    }

    @Override
    public final ProviderEntry<SellerOrderFlagsObserver> getSellerOrderFlagsProvider() {
        return this.endpointHolder;
    }
}
