package app.entrypoint;

/**
 * The endpoint of the seller returns GraphQL service.
 */
public final class SellerReturnsEntryPoint implements EntryPoint {
    public final String url;

    public SellerReturnsEntryPoint() {
        this.url = "https://seller.example/aurora/v1/auroraReturnService/gql";
    }

    @Override
    public String getId() {
        return this.url;
    }
}
