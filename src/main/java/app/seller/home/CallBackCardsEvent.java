/*
 * A cacheable GraphQL request for one kind of home-page callback card. Construction passes the map
 * and cache policy to GraphQlRequest and obtains the home-page API from ApiRegistry; fetchResponse
 * asks that API for the card and provider type, mapData wraps the returned value in a
 * SellerCallbackValueResponse, and toCacheString and deserialize convert that response to and from
 * JSON with Moshi.
 */
package app.seller.home;

import com.squareup.moshi.Moshi;

import app.apollo.query.GraphQlRequest;
import app.cache3.CachePolicy;
import app.factory.SellerHomeFactory;
import app.module3.ApiRegistry;
import seller.home.HomePageApi;
import app.format.LogMessageFormatter;

import com.apollographql.apollo3.api.Operation;
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_callbackValue;
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.CallBackCards;
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.ProviderType;
import com.miroro.glass.seller.home.service.SellerCallbackValueResponse;

import java.io.IOException;
import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

public final class CallBackCardsEvent extends GraphQlRequest {
    public final HomePageApi repository;
    public final CallBackCards cards;
    public final ProviderType providerType;

    public CallBackCardsEvent(CallBackCards callBackCards, ProviderType providerType, LinkedHashMap map, CachePolicy cachePolicy) {
        super(map, cachePolicy);
        this.cards = callBackCards;
        this.providerType = providerType;
        this.repository = ApiRegistry.requireApi(SellerHomeFactory.class).createSellerHomeWrapper();
    }

    @Override
    public String toCacheString(Moshi moshi, Object obj) {
        // The class is used without type arguments, so the value arrives as Object; anything other
        // than a SellerCallbackValueResponse throws ClassCastException.
        SellerCallbackValueResponse sellerCallbackValueResponse = (SellerCallbackValueResponse) obj;
        return moshi.adapter(SellerCallbackValueResponse.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(sellerCallbackValueResponse);
    }

    @Override
    public Object deserialize(Moshi moshi, String str) throws IOException {
        // A null cached string yields null instead of calling Moshi.
        return str != null ? moshi.adapter(SellerCallbackValueResponse.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).fromJson(str) : null;
    }

    @Override
    public String buildServiceName() {
        // Built from a fixed prefix and the card's raw value through LogMessageFormatter.
        return LogMessageFormatter.format("get_homePage_callbackValue_", this.cards.getRawValue());
    }

    @Override
    public Object fetchResponse(Continuation continuation) {
        // Continuation-passing call; the repository's Object result is returned as is.
        return this.repository.fetchCallbackCards(this.cards, this.providerType, continuation);
    }

    @Override
    public Object mapData(Operation.Data data) {
        // Casts to Get_homePage_callbackValue.Data and keeps only the value field.
        return new SellerCallbackValueResponse(((Get_homePage_callbackValue.Data) data).getGet_homePage_callbackValue().getValue());
    }
}
