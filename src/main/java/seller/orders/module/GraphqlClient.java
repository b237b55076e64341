package seller.orders.module;

import app.printing.PrintService;
import app.registry.TypedProvider;

/**
 * Endpoints of the seller order service: the GraphQL URL for the order queries and mutations, and
 * the base URL and Retrofit interface for the label and packing slip downloads.
 */
public interface GraphqlClient extends TypedProvider<PrintService> {

    String getGqlUrl();

    String getBaseUrl();

    Class<PrintService> getServiceClass();

    @Override
    default String getId() {
        return getBaseUrl();
    }

    @Override
    default Class<PrintService> getType() {
        return getServiceClass();
    }
}
