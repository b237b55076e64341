/*
 * Sends a tagging update for a message through the message-center API and wraps the returned
 * status in a SellerMessageUpdateTaggingResponse. The constructor captures the request, the tags
 * to set and a boolean flag. fetchResponse passes all three unchanged to updateTagging together
 * with the continuation. mapData reads only the status. No failure check or cache support is
 * overridden, and null is passed as the cache policy.
 */
package messagecenter;

import com.apollographql.apollo3.api.Operation;
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Update_messages_tagging;
import com.miroro.glass.seller.messagecenter.service.SellerMessageTagsToBeSet;
import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingRequest;
import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingResponse;

import app.apollo.query.GraphQlRequest;
import app.messages.SellerMessageRepository;
import app.module3.ApiRegistry;

import seller.messagecenter.network.MessageCenterApi;

import logging.LogTagged;
import logging.Logger2;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

public final class SellerMessageUpdateTaggingUseCase extends GraphQlRequest implements LogTagged {
    public final SellerMessageUpdateTaggingRequest taggingRequest;
    public final SellerMessageTagsToBeSet tagsToBeSet;
    /**
     * Forwarded as is to updateTagging; its meaning is decided there, not in this class.
     */
    public final boolean taggingFlag;
    public final MessageCenterApi taggingRepository;
    public final Logger2 taggingLogger;

    public SellerMessageUpdateTaggingUseCase(LinkedHashMap map, SellerMessageUpdateTaggingRequest sellerMessageUpdateTaggingRequest, SellerMessageTagsToBeSet sellerMessageTagsToBeSet, boolean taggingFlag) {
        super(map, null);
        this.taggingRequest = sellerMessageUpdateTaggingRequest;
        this.tagsToBeSet = sellerMessageTagsToBeSet;
        this.taggingFlag = taggingFlag;
        this.taggingRepository = ApiRegistry.requireApi(SellerMessageRepository.class).getMessageConfig();
        this.taggingLogger = new Logger2("SellerMessageUpdateTaggingUseCase");
    }

    @Override
    public final String getTAG() {
        return this.taggingLogger.tag;
    }

    @Override // app.apollo.query.GraphQlRequest
    public final String buildServiceName() {
        return "update_messages_tagging";
    }

    @Override // app.apollo.query.GraphQlRequest
    public final Object fetchResponse(Continuation continuation) {
        return this.taggingRepository.updateTagging(this.taggingRequest, this.tagsToBeSet, this.taggingFlag, continuation);
    }

    @Override // app.apollo.query.GraphQlRequest
    public final Object mapData(Operation.Data data) {
        String status;
        Update_messages_tagging.Update_messages_tagging_2 update_messages_tagging_2 = ((Update_messages_tagging.Data) data).getUpdate_messages_tagging();
        // A missing update payload gives a null status here, unlike the mark-read use case, which
        // substitutes an empty string.
        if (update_messages_tagging_2 != null) {
            status = update_messages_tagging_2.getStatus();
        } else {
            status = null;
        }
        return new SellerMessageUpdateTaggingResponse(status);
    }
}
