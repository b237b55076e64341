/*
 * Describes the settlement service endpoint for the payments API. getType always reports
 * TallaDexApi, and getId returns a base URL that the constructor builds once by joining a host and
 * a path.
 */
package app.factory3;

import app.seller.payments.TallaDexApi;
import talladex.ViewEventSource;
import strings.AccessibilityStringHelper;

/**
 * Supplies the settlement service endpoint as a view event source typed to TallaDexApi.
 */
public final class SettlementServiceConfig implements ViewEventSource {
    public final String baseUrl;

    public SettlementServiceConfig() {
        this(0);
    }

    @Override
    public final Class<TallaDexApi> getType() {
        return TallaDexApi.class;
    }

    @Override
    public final String getId() {
        return this.baseUrl;
    }

    /**
     * The mask value is not read. The no-argument constructor passes 0 and ends up here.
     */
    public SettlementServiceConfig(int mask) {
        this.baseUrl = AccessibilityStringHelper.concat("https://seller.example/", "aurora/v1/auroraPaymentsSettlementService/");
    }
}
