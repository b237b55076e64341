package seller.events2;

import app.api3.ExtendedItem;
import app.callbacks2.Refreshable;
import app.tempo.ProviderSource;
import app.tempo.TempoAssetsMetaDataConfig;

/**
 * Declares three roles and adds no content of its own.
 */
public final class SellerEventHub implements ExtendedItem, Refreshable, ProviderSource {
    /**
     * The hub holds no assets, so it supplies no assets provider, as content modules without one do.
     */
    @Override
    public TempoAssetsMetaDataConfig getProvider() {
        return null;
    }
}
