/*
 * Contract for the returns flow. Two methods build navigation entries, one for an item's details
 * and one for the filter screen. Two methods build filter and sort models from a LinkedHashMap
 * plus a request, and one builds the GraphQL presenter.
 */
package app.returns2;

import seller.returns.graphql.ReturnsGraphQlApiImpl;
import seller.returns.model.SellerReturnsRefundRequest;
import app.startup4.NavigationEntryImpl;
import app.returns.refund2.FilterModel;
import app.returns.refund2.RefundUseCase;
import seller.returns.response.SellerReturnsRequest;

import com.miroro.glass.seller.common.filter.AppliedFilters;
import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonItemOfListInfo;

import java.util.LinkedHashMap;

public interface ReturnsNavigator {
    NavigationEntryImpl itemDetailsScreen(CommonItemOfListInfo commonItemOfListInfo);

    NavigationEntryImpl filtersScreen(AppliedFilters appliedFilters);

    FilterModel createFilterModel(LinkedHashMap linkedHashMap, SellerReturnsRequest sellerReturnsRequest, boolean z);

    RefundUseCase createSortModel(LinkedHashMap linkedHashMap, SellerReturnsRefundRequest sellerReturnsRefundRequest);

    ReturnsGraphQlApiImpl createPresenter();
}
