/*
 * Builds the navigation entries for the returns screens. Each entry puts one Parcelable argument
 * in a Bundle under a fixed key and passes it to DeepLinkMapper.createEntry with a graph, a
 * destination id and the same final argument, 8. The model factories only pass their arguments on
 * to constructors. createPresenter wraps an EntryPoint taken from ApiRegistry, or creates one
 * reflectively when none is registered.
 */
package app.returns2;

import com.miroro.android.seller.R;
import deeplink.DeepLinkMapper;
import androidx.core.os.BundleKt;

import android.os.Bundle;

import app.module3.ApiRegistry;
import app.entrypoint.EntryPoint;
import app.registry.Identifiable;
import app.returns.refund2.FilterModel;
import app.returns.refund2.RefundUseCase;
import app.startup4.NavigationEntryImpl;
import seller.returns.graphql.ReturnsGraphQlApiImpl;
import seller.returns.model.SellerReturnsRefundRequest;
import seller.returns.response.SellerReturnsRequest;

import com.miroro.glass.seller.common.filter.AppliedFilters;
import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonItemOfListInfo;

import java.util.LinkedHashMap;

import kotlin.Unit;

public final class ReturnsNavigatorImpl implements ReturnsNavigator {
    @Override // app.returns2.ReturnsNavigator
    public NavigationEntryImpl itemDetailsScreen(CommonItemOfListInfo commonItemOfListInfo) {
        // bundleOf() with no pairs returns an empty Bundle, and the single screen argument is then
        // added to it.
        Bundle bundle = BundleKt.bundleOf();
        bundle.putParcelable("ReturnOrderInfo", commonItemOfListInfo);
        Unit unit = Unit.INSTANCE;
        return DeepLinkMapper.createEntry(R.navigation.returns_navigator_graph, R.id.entry_3, bundle, 8);
    }

    @Override // app.returns2.ReturnsNavigator
    public NavigationEntryImpl filtersScreen(AppliedFilters appliedFilters) {
        Bundle bundle = BundleKt.bundleOf();
        bundle.putParcelable("AppliedFilters", appliedFilters);
        Unit unit = Unit.INSTANCE;
        // The filters screen uses its own graph and destination, separate from the item-details
        // entry, but the same final argument.
        return DeepLinkMapper.createEntry(R.navigation.returns_navigator_graph_2, R.id.entry_4, bundle, 8);
    }

    @Override // app.returns2.ReturnsNavigator
    public FilterModel createFilterModel(LinkedHashMap linkedHashMap, SellerReturnsRequest sellerReturnsRequest, boolean z) {
        return new FilterModel(linkedHashMap, sellerReturnsRequest, z);
    }

    @Override // app.returns2.ReturnsNavigator
    public RefundUseCase createSortModel(LinkedHashMap linkedHashMap, SellerReturnsRefundRequest sellerReturnsRefundRequest) {
        return new RefundUseCase(linkedHashMap, sellerReturnsRefundRequest);
    }

    @Override // app.returns2.ReturnsNavigator
    public ReturnsGraphQlApiImpl createPresenter() {
        try {
            Identifiable api;
            // Falls back to a reflectively created instance when none is registered
            return new ReturnsGraphQlApiImpl((EntryPoint) ((api = ApiRegistry.getApi(EntryPoint.class)) == null ? (Identifiable) EntryPoint.class.newInstance() : api));
        } catch (Throwable thrown) {
            // Class.newInstance can throw checked reflection exceptions. These leave here
            // unwrapped, and this throw statement exists only for the compiler, because
            // sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
