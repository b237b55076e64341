/*
 * Looks up the registered SellerItemApi and returns its updateItem entry with no seller item. The
 * endpoint is passed as the message argument, and shortHeading is passed through unchanged.
 */
package navigation2;

import app.module3.ApiRegistry;
import app.startup4.NavigationEntry;

public final class SellerItemApiProviderImpl implements SellerItemApiProvider {

    @Override
    public NavigationEntry getSellerItemApi(String endpoint, String shortHeading) {
        SellerItemApi api = ApiRegistry.requireApi(SellerItemApi.class);
        return api.updateItem(null, endpoint, shortHeading);
    }
}
