package itemfeature;

import sellerapi.SellerItemApi;

/**
 * The seller item feature as the item queries look it up in ApiRegistry: it hands out the item
 * service that the queries send their requests through.
 */
public interface SellerItemFeature {
    SellerItemApi getSellerItemApi();
}
