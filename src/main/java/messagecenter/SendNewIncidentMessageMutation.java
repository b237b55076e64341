/*
 * GraphQL request that sends a seller message that opens a new incident and maps the mutation
 * result into a SellerSendMessageResponseBody. The constructor stores the request body and takes
 * the MessageCenterApi from the registered SellerMessageRepository. fetchResponse passes the body
 * and continuation to that API, and mapData converts the returned data.
 */
package messagecenter;

import com.apollographql.apollo3.api.Operation;
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.SendMessageNewIncident;
import com.miroro.glass.seller.messagecenter.service.SellerSendMessageRequestBody;
import com.miroro.glass.seller.messagecenter.ui.composeMessage.model.SellerSendMessageResponseBody;

import app.apollo.query.GraphQlRequest;
import app.messages.SellerMessageRepository;
import app.module3.ApiRegistry;
import seller.messagecenter.network.MessageCenterApi;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

public final class SendNewIncidentMessageMutation extends GraphQlRequest {
    public final MessageCenterApi api;
    public final SellerSendMessageRequestBody requestBody;

    public SendNewIncidentMessageMutation(LinkedHashMap linkedHashMap, SellerSendMessageRequestBody sellerSendMessageRequestBody) {
        super(linkedHashMap, null);
        this.requestBody = sellerSendMessageRequestBody;
        // Resolved once at construction; later fetches through this instance reuse the same API.
        this.api = ApiRegistry.requireApi(SellerMessageRepository.class).getMessageConfig();
    }

    @Override // app.apollo.query.GraphQlRequest
    public Object fetchResponse(Continuation continuation) {
        // Returns the API call's own result for this continuation, following the Kotlin coroutine
        // convention.
        return this.api.sendNewIncidentMessage(this.requestBody, continuation);
    }

    @Override // app.apollo.query.GraphQlRequest
    public String buildServiceName() {
        return "sendMessageNewIncident";
    }

    @Override // app.apollo.query.GraphQlRequest
    public Object mapData(Operation.Data data) {
        // The cast holds only for data produced by the SendMessageNewIncident operation.
        SendMessageNewIncident.Data mutationData = (SendMessageNewIncident.Data) data;
        SendMessageNewIncident.Create_messages_sendMessage create_messages_sendMessage = mutationData.getCreate_messages_sendMessage();
        // Falls back to an empty string only when the payload's incident id is null. Other fields,
        // including null ones, are passed on unchanged.
        String resolvedIncidentId = "";
        if (create_messages_sendMessage != null) {
            String createdAt = create_messages_sendMessage.getCreatedAt();
            String messageId = create_messages_sendMessage.getMessageId();
            String message = create_messages_sendMessage.getMessage();
            String incidentId = create_messages_sendMessage.getIncidentId();
            if (incidentId != null) {
                resolvedIncidentId = incidentId;
            }
            // Arguments follow the order incidentId, messageId, status, message, subject,
            // createdAt.
            return new SellerSendMessageResponseBody(resolvedIncidentId, messageId, create_messages_sendMessage.getStatus(), message, create_messages_sendMessage.getSubject(), createdAt);
        }
        // A missing payload gives a body from the no-argument constructor, and none of the server
        // fields are kept.
        return new SellerSendMessageResponseBody();
    }
}
