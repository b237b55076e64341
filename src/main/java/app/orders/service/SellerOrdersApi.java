/*
 * Declares the seller orders backend calls as Kotlin suspend functions seen from Java: each takes
 * a Continuation last and returns Object, either the result or the coroutine suspension marker.
 * Queries and updates yield Apollo GraphQL responses, while the two document fetches yield raw
 * HTTP bodies.
 */
package app.orders.service;

import retrofit2.Response;

import com.apollographql.apollo3.api.ApolloResponse;
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.GetSellerOderDetails;
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_carriers;
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders;
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_sendEmail;
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder;
import com.miroro.glass.seller.orders.service.SellerOrderEmailCustomerRequest;
import com.miroro.glass.seller.orders.service.SellerUpdateOrderStatusRequest;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import app.printing.PrintLabelRequest;
import app.printing.PrintPackingSlipRequest;
import app.printing.SellerOrdersSearchRequest;

public interface SellerOrdersApi {
    Object sendSellerEmail(SellerOrderEmailCustomerRequest sellerOrderEmailCustomerRequest, Continuation<? super ApolloResponse<Update_orders_sendEmail.Data>> continuation);

    /**
     * Returns a Retrofit Response wrapping the raw body, so the caller reads the label content and
     * checks the HTTP status itself.
     */
    Object fetchShippingLabel(PrintLabelRequest printLabelRequest, Continuation<? super Response<ResponseBody>> continuation);

    Object updateOrderStatus(SellerUpdateOrderStatusRequest sellerUpdateOrderStatusRequest, Continuation<? super ApolloResponse<Update_orders_updateOrder.Data>> continuation);

    /**
     * Unlike the other GraphQL calls, takes the order id as a plain String instead of a request
     * object.
     */
    Object getSellerOrderDetails(String orderId, Continuation<? super ApolloResponse<GetSellerOderDetails.Data>> continuation);

    Object getAllOrders(SellerOrdersSearchRequest sellerOrdersSearchRequest, Continuation<? super ApolloResponse<Get_orders_getAllOrders.Data>> continuation);

    Object getCarriers(Continuation<? super ApolloResponse<Get_orders_carriers.Data>> continuation);

    /**
     * Like fetchShippingLabel, hands back the unparsed response body rather than GraphQL data.
     */
    Object fetchPurchaseOrderDocuments(PrintPackingSlipRequest printPackingSlipRequest, Continuation<? super Response<ResponseBody>> continuation);
}
