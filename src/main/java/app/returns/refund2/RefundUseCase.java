/*
 * Sends a stored seller refund request as a GraphQL call on the "return_refund" service and turns
 * the reply into a refund response that holds only the returned status. The overrides supply the
 * tag, the service name, the fetch step and the mapping step for the GraphQlRequest base. The
 * returns API is looked up once in the constructor and reused by every fetch.
 */
package app.returns.refund2;

import com.apollographql.apollo3.api.Operation;
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_refund;

import java.util.LinkedHashMap;

import logging.LogTagged;
import logging.Logger2;

import kotlin.coroutines.Continuation;

import app.apollo.query.GraphQlRequest;
import seller.returns.graphql.ReturnsGraphQlApi;
import seller.returns.graphql.ReturnsGraphQlApiImpl;
import app.seller.returns.SellerReturnsRefundInfo;
import app.returns2.ReturnsNavigator;
import seller.returns.model.SellerReturnsRefundRequest;
import seller.returns.response.SellerReturnsRefundResponse;
import app.module3.ApiRegistry;

public final class RefundUseCase extends GraphQlRequest implements LogTagged {
    public final Logger2 logger;
    public final SellerReturnsRefundRequest request;
    public final ReturnsGraphQlApi api;

    public RefundUseCase(LinkedHashMap map, SellerReturnsRefundRequest request) {
        // The map goes to the base class unchanged, with null as its second argument.
        super(map, null);
        // requireApi runs here, so the registry lookup and presenter creation happen once per use
        // case rather than once per fetch.
        ReturnsGraphQlApiImpl graphQlApi = ApiRegistry.requireApi(ReturnsNavigator.class).createPresenter();
        this.request = request;
        this.api = graphQlApi;
        this.logger = new Logger2("SellerReturnsRefundUseCase");
    }

    @Override
    public final String getTAG() {
        // The tag is the fixed name given to the logger in the constructor.
        return this.logger.tag;
    }

    @Override
    public final String buildServiceName() {
        return "return_refund";
    }

    @Override
    public final Object fetchResponse(Continuation continuation) {
        // The continuation is passed straight through, and whatever submitRefund returns is
        // returned as is.
        return this.api.submitRefund(this.request, continuation);
    }

    @Override
    public final Object mapData(Operation.Data data) {
        // The cast requires the data to be a Return_refund.Data; any other Operation.Data type
        // throws ClassCastException.
        Return_refund.Return_refund_2 returnRefund = ((Return_refund.Data) data).getReturn_refund();
        // A missing return_refund block gives a null status rather than an error, so the response
        // is still built, e.g. as SellerReturnsRefundInfo(null).
        String status = returnRefund != null ? returnRefund.getStatus() : null;
        SellerReturnsRefundInfo info = new SellerReturnsRefundInfo(status);
        return new SellerReturnsRefundResponse(info);
    }
}
