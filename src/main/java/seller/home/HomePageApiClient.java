/*
 * Runs the home-page GraphQL queries through Apollo and adds request headers driven by feature
 * flags. Each fetch builds a request config from the provider's Apollo client using the inherited
 * buildRequest, wraps the generated operation in an ApolloRequestBuilder and executes it on the
 * caller's continuation. addHeaders extends the base class's header map.
 */
package seller.home;

import app.seller.orders2.SellerOrdersNavigator;

import apollo.request.ApolloRequestBuilder;
import apollo.request.ApolloRequestConfig;

import app.apirequest.ApiRequestBase;
import app.cache.CacheRegistry;
import app.module3.ApiRegistry;
import app.registry.Identifiable;

import seller.home.flags.HomeDashboardFlagsKt;

import com.apollographql.apollo3.api.ApolloResponse;
import com.apollographql.apollo3.api.Optional;
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_callbackValue;
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate;
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_sales_graph;
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.CallBackCards;
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.ProviderType;

import java.util.LinkedHashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class HomePageApiClient extends ApiRequestBase implements HomePageApi {
    /**
     * Field initializers run after the superclass constructor, so this holds requestConfig as that
     * constructor left it.
     */
    private final Identifiable provider = requestConfig;

    public HomePageApiClient(Identifiable identifiable) {
        super(identifiable);
    }

    @Override
    public final Object fetchCallbackCards(CallBackCards callBackCards, ProviderType providerType, Continuation<? super ApolloResponse<Get_homePage_callbackValue.Data>> continuation) {
        ApolloRequestConfig config = buildRequest(provider.getApolloClient());
        Optional.Companion companion = Optional.Companion;
        // Both inputs are wrapped as present Optionals, so the query always sends these variables
        // rather than omitting them.
        return new ApolloRequestBuilder<>(config, new Get_homePage_callbackValue(companion.present(callBackCards), companion.present(providerType))).execute(continuation);
    }

    @Override
    public final Object fetchInitiatePage(Continuation<? super ApolloResponse<Get_homePage_initiate.Data>> continuation) {
        ApolloRequestConfig config = buildRequest(provider.getApolloClient());
        return new ApolloRequestBuilder<>(config, new Get_homePage_initiate()).execute(continuation);
    }

    @Override
    public final Object fetchSalesGraph(String str, Continuation<? super ApolloResponse<Get_homePage_sales_graph.Data>> continuation) {
        ApolloRequestConfig config = buildRequest(provider.getApolloClient());
        // The string is passed unchanged as the sales graph query's only argument.
        return new ApolloRequestBuilder<>(config, new Get_homePage_sales_graph(str)).execute(continuation);
    }

    @Override
    public final void addHeaders(LinkedHashMap linkedHashMap) {
        // The isbm header is sent only while its flag is enabled.
        if (HomeDashboardFlagsKt.getHomeDashboardFlags().isAddIsbmEnabled()) {
            LinkedHashMap linkedHashMap2 = CacheRegistry.entries;
            linkedHashMap.putAll(MapsKt.mapOf(TuplesKt.to("wm_api.add_isbm_enabled", "1")));
        }
        // The check is negated: the duration-shift header is sent when the default graph duration
        // is not used.
        if (!HomeDashboardFlagsKt.getHomeDashboardFlags().useDefaultGraphDuration()) {
            LinkedHashMap linkedHashMap3 = CacheRegistry.entries;
            linkedHashMap.putAll(MapsKt.mapOf(TuplesKt.to("wm_api.graph_duration_shift", "1")));
        }
        // The timezone header comes from the navigator's service tag, and is skipped when no
        // navigator is registered or the tag is null.
        SellerOrdersNavigator sellerOrdersNavigator = ApiRegistry.getApi(SellerOrdersNavigator.class);
        String serviceTag = sellerOrdersNavigator != null ? sellerOrdersNavigator.getServiceTag() : null;
        if (serviceTag != null) {
            LinkedHashMap linkedHashMap4 = CacheRegistry.entries;
            linkedHashMap.putAll(MapsKt.mapOf(TuplesKt.to("wm_aurora.timezone", serviceTag)));
        }
    }
}
