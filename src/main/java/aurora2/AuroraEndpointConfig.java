/*
 * Holds one fixed endpoint address and reports it as its observer id, so every instance returns
 * the same id.
 */
package aurora2;

import app.seller.flags.SellerOrderFlagsObserver;

public final class AuroraEndpointConfig implements SellerOrderFlagsObserver {
    public final String endpointUrl;

    public AuroraEndpointConfig() {
        // Delegates to the int constructor so both constructors set the same endpoint.
        this(0);
    }

    // The argument is not used; the endpoint is fixed.
    public AuroraEndpointConfig(int ignored) {
        this.endpointUrl = "https://seller.example/aurora/v1/auroraMessageService/gql";
    }

    @Override
    public final String getId() {
        return this.endpointUrl;
    }
}
