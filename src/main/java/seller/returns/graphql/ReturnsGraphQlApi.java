package seller.returns.graphql;

import seller.returns.model.SellerReturnsRefundRequest;
import seller.returns.response.SellerReturnsRequest;

import com.apollographql.apollo3.api.ApolloResponse;
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_getOrderDetails;
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_refund;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style GraphQL calls for seller returns; each result comes through the Continuation.
 */
public interface ReturnsGraphQlApi {
   /**
     * A function that submits a refund request to the Return GraphQL API.
     *
     * @param sellerReturnsRefundRequest an instance ofSellerReturnsRefundRequest that contains the request data
     * @return an ApolloResponse object containing the response from the Return GraphQL API
     */
    Object submitRefund(SellerReturnsRefundRequest sellerReturnsRefundRequest,
                        Continuation<? super ApolloResponse<Return_refund.Data>> continuation);

    /**
     * A function that submits a getOrderDetails request to the Return GraphQL API.
     *
     * @param sellerReturnsRequest an instance of SellerReturnsRequest that contains the request data
     * @return an ApolloResponse object containing the response from the Return GraphQL API
     */
    Object  fetchOrderDetails(SellerReturnsRequest sellerReturnsRequest,
                              Continuation<? super ApolloResponse<Return_getOrderDetails.Data>> continuation);
}
