package seller.growth;

import app.registry.Identifiable;

/**
 * The seller growth API's endpoint, given by its base URL, which is also its id.
 */
public interface AppSettings extends SellerGrowthApi, Identifiable {
    String getBaseUrl();

    @Override
    default String getId() {
        return getBaseUrl();
    }
}
