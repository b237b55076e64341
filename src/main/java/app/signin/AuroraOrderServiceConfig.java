/*
 * Supplies a fixed order-service base URL, a GraphQL URL built from it, and PrintService as the
 * service class, all through the GraphqlClient getters.
 */
package app.signin;

import app.printing.PrintService;

import seller.orders.module.GraphqlClient;

import strings.AccessibilityStringHelper;

public final class AuroraOrderServiceConfig implements GraphqlClient {
    public final String baseUrl;
    public final String gqlUrl;

    public AuroraOrderServiceConfig() {
        this(0);
    }

    public AuroraOrderServiceConfig(int i) {
        // The base URL literal appears both here and in the next line, so both copies must change
        // together. gqlUrl is whatever AccessibilityStringHelper.concat returns for that base and
        // "gql".
        String gqlUrl = AccessibilityStringHelper.concat("https://portal.shop.example/aurora/v2/auroraOrderService/", "gql");
        this.baseUrl = "https://portal.shop.example/aurora/v2/auroraOrderService/";
        this.gqlUrl = gqlUrl;
    }

    @Override
    public final String getGqlUrl() {
        return this.gqlUrl;
    }

    @Override
    public final Class<PrintService> getServiceClass() {
        return PrintService.class;
    }

    @Override
    public final String getBaseUrl() {
        return this.baseUrl;
    }
}
