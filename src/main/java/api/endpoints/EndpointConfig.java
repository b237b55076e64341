/*
 * Builds a fixed set of marketplace endpoint URLs once at construction and exposes them through
 * the SellerItemInfo getters, whose names do not match the fields they return; getType reports
 * SellerItemApi as the API class. The fulfilment-services URL is derived from the aurora URL, so a
 * change to the aurora path moves both.
 */
package api.endpoints;

import app.seller.item.SellerItemInfo;
import selleritem.SellerItemApi;
import strings.AccessibilityStringHelper;

public final class EndpointConfig implements SellerItemInfo {
    public final String baseUrl;

    public final String auroraUrl;

    public final String fulfilmentServicesUrl;

    public final String productIpUrl;

    public EndpointConfig() {
        this(0);
    }

    /**
     * The argument is never read, so both constructors yield identical objects.
     */
    public EndpointConfig(int ignored) {
        String aurora = AccessibilityStringHelper.concat("https://seller.marketplace.example/", "aurora/v1/");
        String fulfilmentServices = AccessibilityStringHelper.concat(aurora, "auroraFulfilmentServices/gql");
        String productIp = AccessibilityStringHelper.concat("https://marketplace.example/", "ip/");
        this.baseUrl = "https://marketplace.example/";
        this.auroraUrl = aurora;
        this.fulfilmentServicesUrl = fulfilmentServices;
        this.productIpUrl = productIp;
    }

    @Override
    public String getType2() {
        return baseUrl;
    }

    @Override
    public String getId2() {
        return auroraUrl;
    }

    @Override
    public String getName() {
        return fulfilmentServicesUrl;
    }

    @Override
    public String getId() {
        return productIpUrl;
    }

    @Override
    public Class<SellerItemApi> getType() {
        return SellerItemApi.class;
    }
}
