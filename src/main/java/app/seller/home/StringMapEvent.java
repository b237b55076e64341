/*
 * A cacheable GraphQL request for the home-page sales graph under one filter string. fetchResponse
 * sends the filter to the home-page API from ApiRegistry, mapData turns the raw graph payload into
 * a SellerHomeSalesGraphResponse of chart points and totals, and toCacheString and deserialize
 * move that response to and from JSON with Moshi; the base GraphQlRequest receives the map and
 * cache policy.
 */
package app.seller.home;

import com.squareup.moshi.Moshi;

import app.apollo.query.GraphQlRequest;
import app.cache3.CachePolicy;
import app.factory.SellerHomeFactory;
import app.module3.ApiRegistry;
import seller.home.HomePageApi;

import com.apollographql.apollo3.api.Operation;
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_sales_graph;
import com.miroro.glass.seller.home.service.ChartItem;
import com.miroro.glass.seller.home.service.HomePageGraphValues;
import com.miroro.glass.seller.home.service.SellerHomeSalesGraphResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

public final class StringMapEvent extends GraphQlRequest<Get_homePage_sales_graph.Data, SellerHomeSalesGraphResponse> {
    public final String filter;
    public final HomePageApi repository;

    public StringMapEvent(LinkedHashMap map, String str, CachePolicy cachePolicy) {
        super(map, cachePolicy);
        this.filter = str;
        this.repository = ApiRegistry.requireApi(SellerHomeFactory.class).createSellerHomeWrapper();
    }

    @Override
    public String toCacheString(Moshi moshi, SellerHomeSalesGraphResponse sellerHomeSalesGraphResponse) {
        return moshi.adapter(SellerHomeSalesGraphResponse.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(sellerHomeSalesGraphResponse);
    }

    @Override
    public SellerHomeSalesGraphResponse deserialize(Moshi moshi, String str) throws IOException {
        return (SellerHomeSalesGraphResponse) moshi.adapter(SellerHomeSalesGraphResponse.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).fromJson(str);
    }

    @Override
    public String buildServiceName() {
        // Fixed name, the same for every filter value.
        return "get_homePage_sales_graph";
    }

    @Override
    public Object fetchResponse(Continuation continuation) {
        // The filter is passed through unchanged.
        return this.repository.fetchSalesGraph(this.filter, continuation);
    }

    @Override
    public SellerHomeSalesGraphResponse mapData(Get_homePage_sales_graph.Data data) {
        Get_homePage_sales_graph.Data graphData = data;
        ArrayList<ChartItem> arrayList = new ArrayList<>();
        // A null data list leaves the chart list empty, though status and totals are still read.
        List<Get_homePage_sales_graph.Data1> data2 = graphData.getGet_homePage_sales_graph().getPayload().getData();
        if (data2 != null) {
            // Each entry adds one ChartItem, so the list keeps the payload's order and length; a
            // null entry adds an item whose four fields are all null.
            for (Get_homePage_sales_graph.Data1 data1 : data2) {
                Double valueOf = data1 != null ? data1.getTotalPlacedItemAmount() : null;
                String orderPlacedMs;
                Long valueOf2;
                if (data1 != null && (orderPlacedMs = data1.getOrderPlacedMs()) != null) {
                    // Long.parseLong throws NumberFormatException for non-numeric text, e.g.
                    // "12345" gives 12345 but "abc" fails the whole mapping.
                    valueOf2 = Long.parseLong(orderPlacedMs);
                } else {
                    valueOf2 = null;
                }
                Double valueOf3 = data1 != null ? data1.getTotalPlacedUnits() : null;
                Integer valueOf4 = data1 != null ? data1.getTotalPlacedOrders() : null;
                // Argument order: amount, order-placed time, units, orders.
                arrayList.add(new ChartItem(valueOf, valueOf2, valueOf3, valueOf4));
            }
        }
        String status = graphData.getGet_homePage_sales_graph().getStatus();
        String lastRefreshTimestamp = graphData.getGet_homePage_sales_graph().getLastRefreshTimestamp();
        // toLongOrNull returns null for non-numeric text, so "abc" gives a null refresh time
        // instead of an error.
        Long lastRefresh = lastRefreshTimestamp != null ? StringsKt.toLongOrNull(lastRefreshTimestamp) : null;
        double totalAmount = graphData.getGet_homePage_sales_graph().getTotalAmount();
        double totalUnits = graphData.getGet_homePage_sales_graph().getTotalUnits();
        // The totals are primitives and are read directly from the graph object.
        int totalOrders = graphData.getGet_homePage_sales_graph().getTotalOrders();
        HomePageGraphValues values = new HomePageGraphValues(status, arrayList, lastRefresh, totalAmount, totalUnits, totalOrders);
        return new SellerHomeSalesGraphResponse(values);
    }
}
