/*
 * Coroutine-style contract for the three home-page GraphQL queries: callback cards, the initial
 * page and the sales graph. Each method takes a Continuation and yields the matching
 * ApolloResponse, so Kotlin callers see it as a suspend function.
 */
package seller.home;

import com.apollographql.apollo3.api.ApolloResponse;
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_callbackValue;
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate;
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_sales_graph;
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.CallBackCards;
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.ProviderType;

import kotlin.coroutines.Continuation;

public interface HomePageApi {
    /**
     * The card type and provider go into the query's two variables.
     */
    public Object fetchCallbackCards(CallBackCards callBackCards, ProviderType providerType, Continuation<? super ApolloResponse<Get_homePage_callbackValue.Data>> continuation);

    public Object fetchInitiatePage(Continuation<? super ApolloResponse<Get_homePage_initiate.Data>> continuation);

    public Object fetchSalesGraph(String str, Continuation<? super ApolloResponse<Get_homePage_sales_graph.Data>> continuation);
}
