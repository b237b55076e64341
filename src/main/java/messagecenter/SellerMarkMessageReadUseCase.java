/*
 * Marks a message as read through the message-center API and reduces the GraphQL reply to a
 * SellerMarkMessageRead holding the returned status. The constructor stores the request and
 * resolves the MessageCenterApi once from ApiRegistry. fetchResponse sends that request unchanged,
 * and mapData reads only update_messages_markRead. The cache policy passed to GraphQlRequest is
 * null, and no failure check is overridden.
 */
package messagecenter;

import app.apollo.query.GraphQlRequest;
import app.messages.SellerMessageRepository;
import app.module3.ApiRegistry;

import com.apollographql.apollo3.api.Operation;
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.MarkMessageRead;
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.SellerMarkMessageRead;

import seller.messagecenter.network.MessageCenterApi;
import seller.messagecenter.request.SellerMarkMessageReadRequest;

import logging.LogTagged;
import logging.Logger2;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

public final class SellerMarkMessageReadUseCase extends GraphQlRequest implements LogTagged {
    public final SellerMarkMessageReadRequest markReadRequest;
    public final MessageCenterApi markReadRepository;
    public final Logger2 markReadLogger;

    public SellerMarkMessageReadUseCase(LinkedHashMap map, SellerMarkMessageReadRequest sellerMarkMessageReadRequest) {
        super(map, null);
        this.markReadRequest = sellerMarkMessageReadRequest;
        this.markReadRepository = ApiRegistry.requireApi(SellerMessageRepository.class).getMessageConfig();
        this.markReadLogger = new Logger2("SellerMarkMessageReadUseCase");
    }

    @Override
    public final String getTAG() {
        return this.markReadLogger.tag;
    }

    @Override // app.apollo.query.GraphQlRequest
    public final String buildServiceName() {
        return "MarkMessageRead";
    }

    @Override // app.apollo.query.GraphQlRequest
    public final Object fetchResponse(Continuation continuation) {
        return this.markReadRepository.markMessageRead(this.markReadRequest, continuation);
    }

    @Override // app.apollo.query.GraphQlRequest
    public final Object mapData(Operation.Data data) {
        MarkMessageRead.Update_messages_markRead update_messages_markRead = ((MarkMessageRead.Data) data).getUpdate_messages_markRead();
        String status = null;
        // Either a null update payload or a null status falls through to an empty-string status,
        // so mapData never passes null. Example: a payload whose status is null gives
        // SellerMarkMessageRead("").
        if (!(update_messages_markRead == null || (status = update_messages_markRead.getStatus()) == null)) {
            return new SellerMarkMessageRead(status);
        }
        return new SellerMarkMessageRead("");
    }
}
