/*
 * Loads the messages of one thread by id through the message-center API and maps them into a
 * SellerMessageDetailsResponse holding the thread metadata and the message list. fetchResponse
 * sends only the stored thread id. mapData builds the metadata from incidentMeta and builds each
 * message row separately, and toFailure then classifies whichever part is missing. Both parts are
 * read from the same messageList object but handled independently, so either can be absent without
 * the other.
 */
package messagecenter;

import com.miroro.android.seller.R;
import app.styledtext.StringsHelper;

import app.apollo.query.GraphQlRequest;
import app.messages.SellerMessageRepository;
import app.module3.ApiRegistry;
import app.result.ApiError;
import app.seller.util.DateTimeUtils;
import app.seller.util.TimeZoneId;
import accessibility2.MessageTimeUtils;

import com.apollographql.apollo3.api.Operation;
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.GetMessages;
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure;
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.Message;
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.MessageData;
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.MessageInfo;
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.SellerMessageDetailsResponse;
import com.miroro.glass.seller.messagecenter.usecase.SellerMessageMetaDataNotFoundFailure;
import com.miroro.glass.seller.messagecenter.usecase.SellerMessagesListNotFoundFailure;

import seller.messagecenter.network.MessageCenterApi;

import logging.LogTagged;
import logging.Logger2;

import app.theme5.FeatureFlags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class SellerMessageDetailsUseCase extends GraphQlRequest implements LogTagged {
    public final String messageDetailsThreadId;
    public final MessageCenterApi messageDetailsRepository;
    public final Logger2 messageDetailsLogger;

    public SellerMessageDetailsUseCase(LinkedHashMap map, String messageDetailsThreadId) {
        super(map, null);
        this.messageDetailsThreadId = messageDetailsThreadId;
        this.messageDetailsRepository = ApiRegistry.requireApi(SellerMessageRepository.class).getMessageConfig();
        this.messageDetailsLogger = new Logger2("SellerMessageDetailsUseCaseImpl");
    }

    @Override
    public final String getTAG() {
        return this.messageDetailsLogger.tag;
    }

    @Override
    public final ApiError toFailure(Object response) {
        ApiError failure;
        SellerMessageDetailsResponse sellerMessageDetailsResponse = (SellerMessageDetailsResponse) response;
        if (!sellerMessageDetailsResponse.getMessageList().isEmpty() || sellerMessageDetailsResponse.getMessageData() != null) {
            if (sellerMessageDetailsResponse.getMessageList().isEmpty()) {
                failure = SellerMessagesListNotFoundFailure.INSTANCE;
            } else {
                failure = sellerMessageDetailsResponse.getMessageData() == null ? SellerMessageMetaDataNotFoundFailure.INSTANCE : null;
            }
        } else {
            failure = new ContentNotFoundFailure(FeatureFlags.instance.getNoMessages(), StringsHelper.getString(R.string.sma_messages_no_result_title), StringsHelper.getString(R.string.sma_messages_no_result_message));
        }
        return failure;
    }

    @Override // app.apollo.query.GraphQlRequest
    public final String buildServiceName() {
        return "GetMessages";
    }

    @Override // app.apollo.query.GraphQlRequest
    public final Object fetchResponse(Continuation continuation) {
        return this.messageDetailsRepository.getMessages(this.messageDetailsThreadId, continuation);
    }

    @Override // app.apollo.query.GraphQlRequest
    public final Object mapData(Operation.Data data) {
        GetMessages.Data responseData = (GetMessages.Data) data;
        ArrayList<Message> messages = new ArrayList<>();
        GetMessages.Get_messages_messageList messageList = responseData.getGet_messages_messageList();
        GetMessages.IncidentMeta incidentMeta;
        MessageData messageData;
        // Metadata is null when messageList or its incidentMeta is missing. Here createdAt is
        // passed through as an unformatted Long, and the tags go through
        // MessageTimeUtils.nonNullStrings.
        if (messageList != null && (incidentMeta = messageList.getIncidentMeta()) != null) {
            messageData = new MessageData(incidentMeta.getCustomerName(), incidentMeta.getSubject(), incidentMeta.getPurchaseOrderNo(), incidentMeta.getCustomerOrderNo(), incidentMeta.getIncidentId(), MessageTimeUtils.INSTANCE.nonNullStrings(incidentMeta.getIncidentTags()), (Long) incidentMeta.getCreatedAt(), incidentMeta.getCommType(), incidentMeta.getItemId(), incidentMeta.getItemTitle(), incidentMeta.getContactReason());
        } else {
            messageData = null;
        }
        GetMessages.Get_messages_messageList messageListForMessages = responseData.getGet_messages_messageList();
        if (messageListForMessages != null) {
            List<GetMessages.Message> rawMessages = messageListForMessages.getMessages();
            if (rawMessages != null) {
                // A null message still adds a default Message, so the output keeps the server's
                // count and order.
                for (GetMessages.Message message : rawMessages) {
                    Message mappedMessage;
                    if (message == null) {
                        mappedMessage = new Message();
                    } else {
                        String fromName = message.getFromName();
                        // The timestamp is taken as a Long and rendered in TimeZoneId.DEFAULT,
                        // with a pattern picked per value by MessageTimeUtils.formatPattern.
                        String formatTimestamp = DateTimeUtils.formatTimestamp((Long) message.getCreatedAt(), MessageTimeUtils.INSTANCE.formatPattern((Long) message.getCreatedAt()), true, TimeZoneId.DEFAULT);
                        String status = message.getStatus();
                        // status and messageId default to empty strings, while fromName, commType
                        // and deliveryErrorCode may stay null.
                        if (status == null) {
                            status = "";
                        }
                        String messageId = message.getMessageId();
                        if (messageId == null) {
                            messageId = "";
                        }
                        GetMessages.Message1 message1 = message.getMessage();
                        // Only the stripped text of the nested message is kept, and it is null
                        // when the nested message is absent.
                        MessageInfo messageInfo = new MessageInfo(message1 != null ? message1.getStrippedText() : null);
                        String commType = message.getCommType();
                        String deliveryErrorCode = message.getDeliveryErrorCode();
                        mappedMessage = new Message(fromName, formatTimestamp, messageInfo, status, messageId, commType, deliveryErrorCode);
                    }
                    messages.add(mappedMessage);
                }
            }
        }
        return new SellerMessageDetailsResponse(messageData, messages);
    }
}
