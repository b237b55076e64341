/*
 * Endpoint config that returns a fixed receipts base URL and names DeviceApi as its GraphQL type.
 */
package app.providers;

import registration.DeviceApi;
import registration.EndpointConfig;

public final class ReceiptsConfig implements EndpointConfig {
    public final String receiptsUrl;

    public ReceiptsConfig() {
        this(0);
    }

    // The argument is ignored; the URL is always the same.
    public ReceiptsConfig(int defaults) {
        receiptsUrl = "https://receipts.shop.example";
    }

    @Override
    public final String getUrl() {
        return receiptsUrl;
    }

    @Override
    public final Class<DeviceApi> getGraphQlType() {
        return DeviceApi.class;
    }
}
