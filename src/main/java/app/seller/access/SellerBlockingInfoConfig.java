package app.seller.access;

import app.seller2.PermissionsApi;

/**
 * The endpoint of the seller permissions service, which tells why a seller's access is blocked.
 */
public final class SellerBlockingInfoConfig implements SellerBlockingInfoProvider {
    public final String baseUrl;

    public SellerBlockingInfoConfig() {
        this.baseUrl = "https://seller.example/aurora/";
    }

    @Override
    public String getId() {
        return this.baseUrl;
    }

    @Override
    public Class<PermissionsApi> getType() {
        return PermissionsApi.class;
    }
}
