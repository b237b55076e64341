/*
 * GraphQL request that asks the seller orders gateway to email a customer and reduces the response
 * to a Boolean. The constructor stores the email request and takes the gateway from ApiRegistry
 * when the object is built. The overridden methods give GraphQlRequest the operation name, the
 * fetch and the mapping of the returned data to the result.
 */
package seller.orders.requests;

import app.apollo.query.GraphQlRequest;
import com.apollographql.apollo3.api.ApolloResponse;
import app.module3.ApiRegistry;
import app.orders.service.SellerOrdersApi;
import app.orders.service.SellerOrdersGateway;

import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_sendEmail;
import com.miroro.glass.seller.orders.service.SellerOrderEmailCustomerRequest;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

import logging.LogTagged;
import logging.Logger2;

import app.seller.orders2.SellerOrdersService;

public final class SellerOrderEmailCustomerUseCase extends GraphQlRequest<Update_orders_sendEmail.Data, Boolean> implements LogTagged {

    public final Logger2 logger;

    public final SellerOrderEmailCustomerRequest emailRequest;

    public final SellerOrdersApi sellerOrdersApi;

    public SellerOrderEmailCustomerUseCase(LinkedHashMap<String, String> map, SellerOrderEmailCustomerRequest sellerOrderEmailCustomerRequest) {
        // The map goes to the base class unchanged, with null as the second argument.
        super(map, null);
        // The SellerOrdersService must already be registered.
        SellerOrdersGateway gateway = ApiRegistry.requireApi(SellerOrdersService.class).createFilterState();
        this.emailRequest = sellerOrderEmailCustomerRequest;
        this.sellerOrdersApi = gateway;
        // The logger's tag, spelled as given here, is what getTAG reports.
        this.logger = new Logger2("SellerOrdersEmailCustomerUseCase");
    }

    @Override // logging.LogTagged
    public final String getTAG() {
        return this.logger.tag;
    }

    @Override // app.apollo.query.GraphQlRequest
    public final String buildServiceName() {
        return "update_orders_sendEmail";
    }

    @Override // app.apollo.query.GraphQlRequest
    public final Object fetchResponse(Continuation<? super ApolloResponse<Update_orders_sendEmail.Data>> continuation) {
        // The same stored emailRequest is sent on every call, so repeating the fetch repeats the
        // same email request.
        return this.sellerOrdersApi.sendSellerEmail(this.emailRequest, continuation);
    }

    @Override // app.apollo.query.GraphQlRequest
    public final Boolean mapData(Update_orders_sendEmail.Data data) {
        // The result is the mutation's Boolean field as returned, with no further checks here.
        return data.getUpdate_orders_sendEmail();
    }
}
