/*
 * Implements SellerOrdersService by building each request object straight from its arguments,
 * passed on in the same order. It also builds navigation entries into seller_orders_graph, with
 * their arguments in a Bundle. Nothing is kept between calls: every call makes a new object, and
 * the service tag is read from SellerOrderFlagsLocator each time.
 */
package app.seller.orders2;

import androidx.core.os.BundleKt;

import android.os.Bundle;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.common.filter.AppliedFilters;
import com.miroro.glass.seller.orders.service.SellerOrderEmailCustomerRequest;
import com.miroro.glass.seller.orders.service.SellerUpdateOrderStatusRequest;

import app.cache3.CachePolicy;
import deeplink.DeepLinkMapper;
import app.orders.service.SellerOrdersGateway;
import app.printing.PrintLabelRequest;
import app.printing.PrintPackingSlipRequest;
import app.printing.SellerOrdersSearchRequest;
import Eg.SellerOrderFlagsLocator;
import app.startup4.NavigationEntryImpl;

import seller.orders.requests.SellerCarriersQuery;
import seller.orders.requests.SellerOrderDetailQuery;
import seller.orders.requests.SellerOrderEmailCustomerUseCase;
import seller.orders.requests.SellerOrderPrintLabelUseCase;
import seller.orders.requests.SellerOrderPrintPackingSlipUseCase;
import seller.orders.requests.SellerOrdersSearchQuery;
import seller.orders.requests.UpdateOrderStatusUseCase;

import java.util.LinkedHashMap;

import kotlin.TuplesKt;

public final class SellerOrdersFactory implements SellerOrdersService {

    @Override
    public final String getServiceTag() {
        // Nothing is stored here, so each call reflects whatever flags object the locator
        // currently returns.
        return SellerOrderFlagsLocator.getSellerOrderFlags().getServiceTag();
    }

    @Override
    public final SellerOrderPrintPackingSlipUseCase createOrderCancel(LinkedHashMap params, String orderId, PrintPackingSlipRequest printPackingSlip) {
        return new SellerOrderPrintPackingSlipUseCase(params, orderId, printPackingSlip);
    }

    @Override
    public final SellerOrdersSearchQuery createRefundRequest(LinkedHashMap params, SellerOrdersSearchRequest sellerOrdersSearchRequest) {
        return new SellerOrdersSearchQuery(params, sellerOrdersSearchRequest);
    }

    @Override
    public final SellerOrderPrintLabelUseCase createItemRequest(LinkedHashMap params, String itemId, PrintLabelRequest printLabel) {
        return new SellerOrderPrintLabelUseCase(params, itemId, printLabel);
    }

    @Override
    public final SellerOrdersGateway createFilterState() {
        // Each call returns a separate SellerOrdersGateway instance, so callers that need shared
        // state must keep one instance and reuse it.
        return new SellerOrdersGateway();
    }

    @Override
    public final NavigationEntryImpl newPoNumberScreen(String poNumber) {
        Bundle args = new Bundle();
        // The key poNumber must match what the destination reads; putString stores a null poNumber
        // as is.
        args.putString("poNumber", poNumber);
        // Both screen methods target the same navigation_entry destination of seller_orders_graph
        // and differ only in the arguments they pass.
        return DeepLinkMapper.createNavigationEntry(R.navigation.seller_orders_graph, R.id.navigation_entry, args, 8);
    }

    @Override
    public final NavigationEntryImpl newFilterScreen(AppliedFilters appliedFilters) {
        // bundleOf throws IllegalArgumentException when the value is not a type a Bundle can hold,
        // such as a Parcelable or Serializable.
        return DeepLinkMapper.createNavigationEntry(R.navigation.seller_orders_graph, R.id.navigation_entry, BundleKt.bundleOf(TuplesKt.to("AppliedFilters", appliedFilters)), 8);
    }

    @Override
    public final SellerOrderEmailCustomerUseCase createEmailCustomerRequest(LinkedHashMap hashMap, SellerOrderEmailCustomerRequest emailCustomerRequest) {
        return new SellerOrderEmailCustomerUseCase(hashMap, emailCustomerRequest);
    }

    @Override
    public final SellerOrderDetailQuery createOrderDetailRequest(LinkedHashMap hashMap, String orderId) {
        return new SellerOrderDetailQuery(hashMap, orderId);
    }

    @Override
    public final SellerCarriersQuery createOrderListRequest(LinkedHashMap hashMap, CachePolicy cachePolicy) {
        return new SellerCarriersQuery(hashMap, cachePolicy);
    }

    @Override
    public final UpdateOrderStatusUseCase createUpdateOrderStatusRequest(LinkedHashMap hashMap, SellerUpdateOrderStatusRequest sellerUpdateOrderStatusRequest) {
        return new UpdateOrderStatusUseCase(hashMap, sellerUpdateOrderStatusRequest);
    }
}
