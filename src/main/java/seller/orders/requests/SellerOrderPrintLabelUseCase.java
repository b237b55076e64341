/*
 * REST request that downloads a shipping label and saves it as a PDF. fetchData sends
 * printLabelRequest through the seller orders gateway taken from ApiRegistry when the object is
 * built. transformResponse then streams the response body to SellerFileManager.savePdf with
 * orderId and wraps what savePdf returns in a SellerOrderPrintLabelResponse.
 */
package seller.orders.requests;

import app.apollo.query.BaseRestRequest;
import app.module3.ApiRegistry;
import app.orders.service.SellerOrdersApi;
import app.orders.service.SellerOrdersGateway;
import app.printing.PrintLabelRequest;

import com.miroro.glass.seller.orders.service.SellerOrderPrintLabelResponse;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;

import seller.files.SellerFileManager;

import app.seller.orders2.SellerOrdersService;

public final class SellerOrderPrintLabelUseCase extends BaseRestRequest<ResponseBody, SellerOrderPrintLabelResponse> {

    public final String orderId;

    public final PrintLabelRequest printLabelRequest;

    public final SellerOrdersApi sellerOrdersApi;

    public SellerOrderPrintLabelUseCase(LinkedHashMap<String, String> map, String orderId, PrintLabelRequest printLabelRequest) {
        // The map and the constant 14 go to BaseRestRequest unchanged.
        super(map, 14);
        // The SellerOrdersService must already be registered.
        SellerOrdersGateway gateway = ApiRegistry.requireApi(SellerOrdersService.class).createFilterState();
        // orderId is not part of the request; it is used only when saving the PDF.
        this.orderId = orderId;
        this.printLabelRequest = printLabelRequest;
        this.sellerOrdersApi = gateway;
    }

    @Override // app.apollo.query.BaseRestRequest
    public final Object fetchData(Continuation<? super Response<ResponseBody>> continuation) {
        return this.sellerOrdersApi.fetchShippingLabel(this.printLabelRequest, continuation);
    }

    @Override // app.apollo.query.BaseRestRequest
    public final SellerOrderPrintLabelResponse transformResponse(ResponseBody httpResponseBody) {
        // savePdf reads the body as a stream, and an OkHttp body can be consumed only once.
        return new SellerOrderPrintLabelResponse(SellerFileManager.savePdf(httpResponseBody.byteStream(), this.orderId));
    }
}
