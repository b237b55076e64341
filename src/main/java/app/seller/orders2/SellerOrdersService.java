/*
 * Contract for building seller-order request objects and navigation entries.
 * SellerOrdersNavigatorProvider obtains it through ApiRegistry.requireApi, and SellerOrdersFactory
 * implements it. Each request builder takes a LinkedHashMap of parameters first, then the data the
 * returned object wraps.
 */
package app.seller.orders2;

import com.miroro.glass.seller.common.filter.AppliedFilters;
import com.miroro.glass.seller.orders.service.SellerOrderEmailCustomerRequest;
import com.miroro.glass.seller.orders.service.SellerUpdateOrderStatusRequest;

import app.cache3.CachePolicy;
import app.orders.service.SellerOrdersGateway;
import app.printing.PrintLabelRequest;
import app.printing.PrintPackingSlipRequest;
import app.printing.SellerOrdersSearchRequest;
import app.startup4.NavigationEntryImpl;

import seller.orders.requests.SellerCarriersQuery;
import seller.orders.requests.SellerOrderDetailQuery;
import seller.orders.requests.SellerOrderEmailCustomerUseCase;
import seller.orders.requests.SellerOrderPrintLabelUseCase;
import seller.orders.requests.SellerOrderPrintPackingSlipUseCase;
import seller.orders.requests.SellerOrdersSearchQuery;
import seller.orders.requests.UpdateOrderStatusUseCase;

import java.util.LinkedHashMap;

public interface SellerOrdersService {

    String getServiceTag();

    /**
     * Returns a packing-slip print use case for one order, built from params, orderId and the
     * print request.
     */
    SellerOrderPrintPackingSlipUseCase createOrderCancel(LinkedHashMap params, String orderId, PrintPackingSlipRequest printPackingSlip);

    /**
     * Returns a search query object wrapping the search request.
     */
    SellerOrdersSearchQuery createRefundRequest(LinkedHashMap params, SellerOrdersSearchRequest printSearchRequest);

    /**
     * Returns a label print use case for one item, built from params, itemId and the print
     * request.
     */
    SellerOrderPrintLabelUseCase createItemRequest(LinkedHashMap params, String itemId, PrintLabelRequest printLabel);

    /**
     * Takes no arguments; SellerOrdersFactory returns a new SellerOrdersGateway on each call.
     */
    SellerOrdersGateway createFilterState();

    /**
     * SellerOrdersFactory puts poNumber into the destination's arguments under the key poNumber.
     */
    NavigationEntryImpl newPoNumberScreen(String poNumber);

    /**
     * SellerOrdersFactory puts appliedFilters into the destination's arguments under the key
     * AppliedFilters.
     */
    NavigationEntryImpl newFilterScreen(AppliedFilters appliedFilters);

    SellerOrderEmailCustomerUseCase createEmailCustomerRequest(LinkedHashMap hashMap, SellerOrderEmailCustomerRequest emailCustomerRequest);

    SellerOrderDetailQuery createOrderDetailRequest(LinkedHashMap hashMap, String orderId);

    /**
     * Returns a carriers query that carries the caller's cache policy.
     */
    SellerCarriersQuery createOrderListRequest(LinkedHashMap hashMap, CachePolicy cachePolicy);

    UpdateOrderStatusUseCase createUpdateOrderStatusRequest(LinkedHashMap hashMap, SellerUpdateOrderStatusRequest sellerUpdateOrderStatusRequest);
}
