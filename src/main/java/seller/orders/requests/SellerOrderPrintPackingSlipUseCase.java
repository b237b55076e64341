/*
 * REST request that fetches purchase order documents for a packing slip and saves them as a PDF.
 * fetchData sends printPackingSlipRequest through the seller orders gateway, which is taken from
 * ApiRegistry at construction. transformResponse passes the body's byte stream and orderId to
 * SellerFileManager.savePdf and wraps the result in a SellerOrderPrintPackingSlipResponse.
 */
package seller.orders.requests;

import app.apollo.query.BaseRestRequest;
import app.module3.ApiRegistry;
import app.orders.service.SellerOrdersApi;
import app.orders.service.SellerOrdersGateway;
import app.printing.PrintPackingSlipRequest;

import com.miroro.glass.seller.orders.service.SellerOrderPrintPackingSlipResponse;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;

import seller.files.SellerFileManager;

import app.seller.orders2.SellerOrdersService;

public final class SellerOrderPrintPackingSlipUseCase extends BaseRestRequest<ResponseBody, SellerOrderPrintPackingSlipResponse> {

    public final String orderId;

    public final PrintPackingSlipRequest printPackingSlipRequest;

    public final SellerOrdersApi sellerOrdersApi;

    public SellerOrderPrintPackingSlipUseCase(LinkedHashMap<String, String> map, String orderId, PrintPackingSlipRequest printPackingSlipRequest) {
        // The map and the constant 14 are handed to BaseRestRequest as they are.
        super(map, 14);
        // The SellerOrdersService must already be registered.
        SellerOrdersGateway gateway = ApiRegistry.requireApi(SellerOrdersService.class).createFilterState();
        // orderId does not go into the fetch; it matters only for the saved file.
        this.orderId = orderId;
        this.printPackingSlipRequest = printPackingSlipRequest;
        this.sellerOrdersApi = gateway;
    }

    @Override // app.apollo.query.BaseRestRequest
    public final Object fetchData(Continuation<? super Response<ResponseBody>> continuation) {
        return this.sellerOrdersApi.fetchPurchaseOrderDocuments(this.printPackingSlipRequest, continuation);
    }

    @Override // app.apollo.query.BaseRestRequest
    public final SellerOrderPrintPackingSlipResponse transformResponse(ResponseBody httpResponseBody) {
        // The body stream is consumed here by savePdf, so it cannot be read again afterwards.
        return new SellerOrderPrintPackingSlipResponse(SellerFileManager.savePdf(httpResponseBody.byteStream(), this.orderId));
    }
}
