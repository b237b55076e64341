/*
 * Fetches a seller's conversation list through the message-center API and turns the generated
 * GraphQL result into a SellerConversationListResponse. The constructor fixes the request and
 * resolves the MessageCenterApi once through
 * ApiRegistry.requireApi(SellerMessageRepository.class). fetchResponse sends the stored request.
 * mapData flattens each incident into a ConversationInformation that pairs display data with
 * unread and SLA data. toFailure reports an empty result as a no-content failure. The timestamp
 * and SLA helpers are read from the shared MessageTimeUtils.INSTANCE.
 */
package messagecenter;

import com.miroro.android.seller.R;
import app.styledtext.StringsHelper;

import app.apollo.query.GraphQlRequest;
import app.messages.SellerMessageRepository;
import app.module3.ApiRegistry;
import app.result.ApiError;
import app.seller.util.DateTimeUtils;
import app.seller.util.StringUtils;
import app.seller.util.TimeZoneId;
import accessibility2.MessageTimeUtils;

import com.apollographql.apollo3.api.Operation;
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList;
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure;
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.ConversationData;
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.ConversationInformation;
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.ConversationSecondaryData;
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.SellerConversationListResponse;

import seller.messagecenter.network.MessageCenterApi;
import seller.messagecenter.request.SellerMessageListRequest;

import logging.LogTagged;
import logging.Logger2;

import app.theme5.FeatureFlags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class SellerConversationListUseCase extends GraphQlRequest implements LogTagged {
    public final SellerMessageListRequest conversationListRequest;
    public final MessageCenterApi conversationListRepository;
    public final Logger2 conversationListLogger;

    /**
     * Passes null where the template and mail-count use cases pass a CachePolicy, and this class
     * has no cache serialization overrides.
     */
    public SellerConversationListUseCase(LinkedHashMap map, SellerMessageListRequest sellerMessageListRequest) {
        super(map, null);
        this.conversationListRequest = sellerMessageListRequest;
        this.conversationListRepository = ApiRegistry.requireApi(SellerMessageRepository.class).getMessageConfig();
        this.conversationListLogger = new Logger2("SellerConversationListUseCase");
    }

    @Override
    public final String getTAG() {
        return this.conversationListLogger.tag;
    }

    @Override
    public final ApiError toFailure(Object response) {
        return ((SellerConversationListResponse) response).getConversationItems().isEmpty() ? new ContentNotFoundFailure(FeatureFlags.instance.getNoMessages(), StringsHelper.getString(R.string.sma_conversation_list_no_result_title), StringsHelper.getString(R.string.sma_conversation_list_no_search_results)) : null;
    }

    @Override // app.apollo.query.GraphQlRequest
    public final String buildServiceName() {
        return "get_messages_conversationList";
    }

    @Override // app.apollo.query.GraphQlRequest
    public final Object fetchResponse(Continuation continuation) {
        return this.conversationListRepository.getConversationList(this.conversationListRequest, continuation);
    }

    @Override // app.apollo.query.GraphQlRequest
    public final Object mapData(Operation.Data data) {
        // Each incident, including a null entry, adds exactly one row, so the output keeps the
        // incident count and order. A missing list or missing incidents gives an empty list.
        Get_messages_conversationList.Data responseData = (Get_messages_conversationList.Data) data;
        ArrayList<ConversationInformation> conversations = new ArrayList<>();
        Get_messages_conversationList.Get_messages_conversationList_2 conversationList = responseData.getGet_messages_conversationList();
        // totalCount comes from the server field, not from the number of mapped rows, and it
        // becomes 0 at the end when absent.
        Integer totalCount;
        if (conversationList != null) {
            totalCount = conversationList.getTotalCount();
        } else {
            totalCount = null;
        }
        Get_messages_conversationList.Get_messages_conversationList_2 incidentList = responseData.getGet_messages_conversationList();
        if (incidentList != null) {
            List<Get_messages_conversationList.Incident> incidents = incidentList.getIncidents();
            if (incidents != null) {
                for (Get_messages_conversationList.Incident incident : incidents) {
                    Get_messages_conversationList.IncidentMeta meta = incident != null ? incident.getIncidentMeta() : null;
                    Get_messages_conversationList.StatisticIncidentMeta statisticMeta = incident != null ? incident.getStatisticIncidentMeta() : null;
                    // Reset to 0 for every incident. It stays 0 when the incident meta or its
                    // createdAt is missing.
                    long secondaryCreatedAt = 0L;
                    ConversationData conversationData;
                    // A null incident, or one without meta, still yields a row: the time is
                    // StringUtils.formatText of an empty string, the tags are an empty list and
                    // every other field is null.
                    if (meta == null) {
                        String time = StringUtils.formatText("");
                        List<String> tags = CollectionsKt.emptyList();
                        conversationData = new ConversationData(null, time, null, null, null, null, tags, null, null, null);
                    } else {
                        // createdAt may arrive as an Integer or a Long
                        long createdAt;
                        // An Integer is widened to long; any other type, including null, gives 0.
                        if (incident.getIncidentMeta().getCreatedAt() instanceof Integer) {
                            createdAt = ((Number) incident.getIncidentMeta().getCreatedAt()).intValue();
                        } else if (incident.getIncidentMeta().getCreatedAt() instanceof Long) {
                            createdAt = ((Number) incident.getIncidentMeta().getCreatedAt()).longValue();
                        } else {
                            createdAt = 0L;
                        }
                        String incidentId = incident.getIncidentMeta().getIncidentId();
                        String customerName = incident.getIncidentMeta().getCustomerName();
                        // Only a null createdAt selects the fallback string resource. A value of
                        // another type still goes to the formatter, as the 0 timestamp. The
                        // pattern is picked per value by MessageTimeUtils.formatPattern, and the
                        // time is rendered in TimeZoneId.DEFAULT.
                        String time = incident.getIncidentMeta().getCreatedAt() != null
                                ? DateTimeUtils.formatTimestamp(Long.valueOf(createdAt), MessageTimeUtils.INSTANCE.formatPattern(Long.valueOf(createdAt)), true, TimeZoneId.DEFAULT)
                                : StringsHelper.getString(R.string.text_format_fallback_res_id);
                        String subject = incident.getIncidentMeta().getSubject();
                        String purchaseOrderNo = incident.getIncidentMeta().getPurchaseOrderNo();
                        String customerOrderNo = incident.getIncidentMeta().getCustomerOrderNo();
                        ArrayList<String> tags = MessageTimeUtils.INSTANCE.nonNullStrings(incident.getIncidentMeta().getIncidentTags());
                        String commType = incident.getIncidentMeta().getCommType();
                        String contactReason = incident.getIncidentMeta().getContactReason();
                        String latestMessage = incident.getIncidentMeta().getLatestMessage();
                        conversationData = new ConversationData(customerName, time, subject, incidentId, purchaseOrderNo,
                                customerOrderNo, tags, commType, contactReason, latestMessage);
                    }
                    ConversationSecondaryData secondaryData;
                    // Without statistic meta the row gets a default ConversationSecondaryData, and
                    // secondaryCreatedAt is not used.
                    if (statisticMeta == null) {
                        secondaryData = new ConversationSecondaryData();
                    } else {
                        ArrayList<String> tags = MessageTimeUtils.INSTANCE.nonNullStrings(incident.getStatisticIncidentMeta().getTags());
                        Integer unreadCount = incident.getStatisticIncidentMeta().getUnreadCount();
                        // A missing unread count is shown as 0.
                        int unread = unreadCount != null ? unreadCount.intValue() : 0;
                        Get_messages_conversationList.IncidentMeta incidentMeta = incident.getIncidentMeta();
                        // The createdAt extraction is repeated here with null-safe checks because
                        // statistic meta can be present while incident meta is null. In that case
                        // secondaryCreatedAt stays 0.
                        if ((incidentMeta != null ? incidentMeta.getCreatedAt() : null) instanceof Integer) {
                            secondaryCreatedAt = ((Number) incident.getIncidentMeta().getCreatedAt()).intValue();
                        } else {
                            Get_messages_conversationList.IncidentMeta incidentMetaAgain = incident.getIncidentMeta();
                            if ((incidentMetaAgain != null ? incidentMetaAgain.getCreatedAt() : null) instanceof Long) {
                                secondaryCreatedAt = ((Number) incident.getIncidentMeta().getCreatedAt()).longValue();
                            }
                        }
                        // The SLA text uses the statistic tags, not the incident tags, together
                        // with the created time. The flag on the next line is read from the shared
                        // MessageTimeUtils.INSTANCE right after this call, not from the incident.
                        String tagText = MessageTimeUtils.INSTANCE.slaText(secondaryCreatedAt, incident.getStatisticIncidentMeta().getTags());
                        boolean flag = MessageTimeUtils.INSTANCE.getSlaFlagged();
                        secondaryData = new ConversationSecondaryData(tags, unread, flag, tagText);
                    }
                    conversations.add(new ConversationInformation(conversationData, secondaryData));
                }
            }
        }
        // Example: a response with a null totalCount and two incidents, one of them null, gives
        // two rows and a total of 0.
        int total = totalCount != null ? totalCount.intValue() : 0;
        return new SellerConversationListResponse(conversations, total);
    }
}
