/*
 * Factory contract for the seller home page. Three methods build event or transformer objects from
 * a variables map and a CachePolicy, and the fourth builds the HomePageApiClient. Callers depend
 * on this interface rather than on SellerHomeFactoryImpl.
 */
package app.factory;

import app.cache3.CachePolicy;
import app.seller.home.CallBackCardsEvent;
import app.seller.home.SellerHomePageInitiateTransformer;
import app.seller.home.StringMapEvent;
import seller.home.HomePageApiClient;

import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.CallBackCards;
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.ProviderType;

import java.util.LinkedHashMap;

public interface SellerHomeFactory {
    SellerHomePageInitiateTransformer createMapEvent(LinkedHashMap hashCode, CachePolicy properties);
    CallBackCardsEvent createCallBackCardsEvent(CallBackCards callBackCards, ProviderType TYPE,
                                                             LinkedHashMap variables,
                                                             CachePolicy cachePolicy);
    StringMapEvent createStringMapEvent(LinkedHashMap variables,
                                              String Id,
                                              CachePolicy cachePolicy);
    /**
     * Takes no arguments; the implementation finds or creates the client's dependency itself.
     */
    HomePageApiClient createSellerHomeWrapper();
}
