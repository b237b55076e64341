/*
 * Fetches the seller's unread mail count through the message-center API and wraps it in a
 * SellerMessagesMailCountResponse that can be cached. The caller's map and CachePolicy go straight
 * to GraphQlRequest. toCacheString and deserialize share one Moshi adapter configuration, so
 * cached JSON reads back as the same type. fetchResponse takes no request data.
 */
package messagecenter;

import app.apollo.query.GraphQlRequest;
import app.cache3.CachePolicy;
import com.squareup.moshi.internal.Util;
import app.messages.SellerMessageRepository;
import app.module3.ApiRegistry;

import com.apollographql.apollo3.api.Operation;
import com.squareup.moshi.Moshi;
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_mailCount;
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.SellerMessagesMailCountResponse;

import seller.messagecenter.network.MessageCenterApi;

import logging.LogTagged;
import logging.Logger2;

import java.io.IOException;
import java.util.Map;

import kotlin.coroutines.Continuation;

public final class SellerMessagesMailCountUseCase extends GraphQlRequest implements LogTagged {
    /**
     * Initialized at its declaration, so it is set right after the super call and before the
     * repository lookup in the constructor body.
     */
    public final Logger2 mailCountLogger = new Logger2("SellerGetMessagesMailCountUseCaseImpl");
    public final MessageCenterApi mailCountRepository;

    public SellerMessagesMailCountUseCase(Map<String, String> map, CachePolicy cachePolicy) {
        super(map, cachePolicy);
        this.mailCountRepository = ApiRegistry.requireApi(SellerMessageRepository.class).getMessageConfig();
    }

    @Override
    public final String getTAG() {
        return this.mailCountLogger.tag;
    }

    @Override
    public final String toCacheString(Moshi moshi, Object data) {
        return moshi.adapter(SellerMessagesMailCountResponse.class, Util.NO_ANNOTATIONS, null).toJson((SellerMessagesMailCountResponse) data);
    }

    @Override
    public final Object deserialize(Moshi moshi, String data) throws IOException {
        // A null cache string yields null instead of reaching the adapter.
        if (data != null) {
            return (SellerMessagesMailCountResponse) moshi.adapter(SellerMessagesMailCountResponse.class, Util.NO_ANNOTATIONS, null).fromJson(data);
        }
        return null;
    }

    @Override // app.apollo.query.GraphQlRequest
    public final String buildServiceName() {
        return "get_messages_mailCount";
    }

    @Override // app.apollo.query.GraphQlRequest
    public final Object fetchResponse(Continuation continuation) {
        return this.mailCountRepository.getMailCount(continuation);
    }

    @Override // app.apollo.query.GraphQlRequest
    public final Object mapData(Operation.Data data) {
        Integer unreadCount = ((Get_messages_mailCount.Data) data).getGet_messages_mailCount().getUnreadCount();
        // A missing unread count becomes 0. Example: a null unreadCount gives a response holding
        // 0, and an unreadCount of 5 gives 5.
        int count = unreadCount != null ? unreadCount.intValue() : 0;
        return new SellerMessagesMailCountResponse(count);
    }
}
