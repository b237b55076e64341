/*
 * Looks up the ReturnsTrackerModel registered with ApiRegistry through requireApi on every call.
 */
package seller.returns;

import app.module3.ApiRegistry;

public final class SellerReturnsConfigProvider {
    public static final ReturnsTrackerModel getConfig() {
        return ApiRegistry.requireApi(ReturnsTrackerModel.class);
    }
}
