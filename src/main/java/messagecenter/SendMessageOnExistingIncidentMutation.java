/*
 * GraphQL request that sends a seller message on an existing incident and maps the mutation result
 * into a SellerSendMessageResponseBody. The constructor stores the request body and takes the
 * MessageCenterApi from the registered SellerMessageRepository. fetchResponse hands that body and
 * the coroutine continuation to the API, and mapData converts the returned operation data.
 */
package messagecenter;

import com.apollographql.apollo3.api.Operation;
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.SendMessageOnExistingIncident;
import com.miroro.glass.seller.messagecenter.service.SellerSendMessageOnExistingIncidentRequestBody;
import com.miroro.glass.seller.messagecenter.ui.composeMessage.model.SellerSendMessageResponseBody;

import app.apollo.query.GraphQlRequest;
import app.messages.SellerMessageRepository;
import app.module3.ApiRegistry;
import seller.messagecenter.network.MessageCenterApi;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

public final class SendMessageOnExistingIncidentMutation extends GraphQlRequest {
    public final MessageCenterApi api;
    public final SellerSendMessageOnExistingIncidentRequestBody requestBody;

    public SendMessageOnExistingIncidentMutation(LinkedHashMap linkedHashMap, SellerSendMessageOnExistingIncidentRequestBody sellerSendMessageOnExistingIncidentRequestBody) {
        super(linkedHashMap, null);
        this.requestBody = sellerSendMessageOnExistingIncidentRequestBody;
        // The API is resolved once, at construction, and each later fetch through this instance
        // reuses it.
        this.api = ApiRegistry.requireApi(SellerMessageRepository.class).getMessageConfig();
    }

    @Override // app.apollo.query.GraphQlRequest
    public Object fetchResponse(Continuation continuation) {
        // The continuation is passed straight through, so the caller gets the API call's own
        // return value, following the Kotlin coroutine convention.
        return this.api.sendExistingIncidentMessage(this.requestBody, continuation);
    }

    @Override // app.apollo.query.GraphQlRequest
    public String buildServiceName() {
        return "SendMessageOnExistingIncident";
    }

    @Override // app.apollo.query.GraphQlRequest
    public Object mapData(Operation.Data data) {
        // The cast holds only for data produced by the SendMessageOnExistingIncident operation.
        SendMessageOnExistingIncident.Data mutationData = (SendMessageOnExistingIncident.Data) data;
        SendMessageOnExistingIncident.Create_messages_sendMessageOnIncident create_messages_sendMessageOnIncident = mutationData.getCreate_messages_sendMessageOnIncident();
        // The incident id defaults to an empty string. The other payload fields are passed on as
        // returned, including nulls.
        String resolvedIncidentId = "";
        if (create_messages_sendMessageOnIncident != null) {
            String createdAt = create_messages_sendMessageOnIncident.getCreatedAt();
            String messageId = create_messages_sendMessageOnIncident.getMessageId();
            String message = create_messages_sendMessageOnIncident.getMessage();
            String incidentId = create_messages_sendMessageOnIncident.getIncidentId();
            if (incidentId != null) {
                resolvedIncidentId = incidentId;
            }
            // Argument order is incidentId, messageId, status, message, subject, createdAt. For
            // example, a payload with a null incidentId and messageId m yields an empty incidentId
            // and messageId m.
            return new SellerSendMessageResponseBody(resolvedIncidentId, messageId, create_messages_sendMessageOnIncident.getStatus(), message, create_messages_sendMessageOnIncident.getSubject(), createdAt);
        }
        // With no mutation payload, the no-argument constructor builds the empty body and every
        // server field is dropped.
        return new SellerSendMessageResponseBody();
    }
}
