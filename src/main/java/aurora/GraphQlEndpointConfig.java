/*
 * A ModelItem whose id is its fixed GraphQL endpoint URL, so every instance reports the same id.
 */
package aurora;

import app.ui.model.ModelItem;

public final class GraphQlEndpointConfig implements ModelItem {

    public final String url = "https://seller.marketplace.example/aurora/v1/auroraHomePageService/gql";

    public GraphQlEndpointConfig() {
        this(0);
    }

    public GraphQlEndpointConfig(int i) {
    }

    @Override
    public String getId() {
        return url;
    }
}
