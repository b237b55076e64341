/*
 * Declares the message center data contract as a set of operations, each described by its request
 * type: filters, detail attributes, send-message bodies, tagging requests, search parameters,
 * read-marking and list requests, and a cache policy. Eight of them take a LinkedHashMap as their
 * first argument ahead of the request, and they return use case or mutation objects rather than
 * finished data; observeUnreadCount exposes a state flow, and tagMessages takes a plain string
 * map.
 */
package app.messages;

import seller.messagecenter.network.MessageCenterApi;

import app.startup4.NavigationEntryImpl;

import com.miroro.glass.seller.common.filter.AppliedFilters;
import com.miroro.glass.seller.messagecenter.service.SellerMessageTagsToBeSet;
import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingRequest;
import com.miroro.glass.seller.messagecenter.service.SellerSendMessageOnExistingIncidentRequestBody;
import com.miroro.glass.seller.messagecenter.service.SellerSendMessageRequestBody;
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.MessageDetailsRequestAttributes;

import messagecenter.SellerMessageUpdateTaggingUseCase;
import messagecenter.SendMessageOnExistingIncidentMutation;
import messagecenter.SendNewIncidentMessageMutation;
import messagecenter.SellerMessageDetailsUseCase;
import messagecenter.SellerMessageTemplateListUseCase;
import messagecenter.SellerConversationListUseCase;
import messagecenter.SellerMarkMessageReadUseCase;
import messagecenter.SellerMessageSearchUseCase;

import seller.messagecenter.request.SearchParamsRequest;
import seller.messagecenter.request.SellerMarkMessageReadRequest;
import seller.messagecenter.request.SellerMessageListRequest;

import app.cache3.CachePolicy;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface SellerMessageRepository {
    MessageCenterApi getMessageConfig();

    NavigationEntryImpl getFilteredMessages(AppliedFilters appliedFilters);

    NavigationEntryImpl getMessageDetails(MessageDetailsRequestAttributes messageDetailsRequestAttributes);

    SendNewIncidentMessageMutation sendMessage(LinkedHashMap linkedHashMap, SellerSendMessageRequestBody sellerSendMessageRequestBody);

    /**
     * Takes only the map and a CachePolicy, with no message body, and returns a template-list use
     * case.
     */
    SellerMessageTemplateListUseCase sendAttachment(LinkedHashMap linkedHashMap, CachePolicy cachePolicy);

    SendMessageOnExistingIncidentMutation sendMessageOnExistingIncident(LinkedHashMap linkedHashMap, SellerSendMessageOnExistingIncidentRequestBody sellerSendMessageOnExistingIncidentRequestBody);

    /**
     * Besides the map, takes the tagging request, the tags to set and a boolean flag, and returns
     * a tagging use case.
     */
    SellerMessageUpdateTaggingUseCase updateTagging(LinkedHashMap linkedHashMap, SellerMessageUpdateTaggingRequest sellerMessageUpdateTaggingRequest, SellerMessageTagsToBeSet sellerMessageTagsToBeSet, boolean z);

    /**
     * Takes search parameters and returns a search use case.
     */
    SellerMessageSearchUseCase sendNewMessage(LinkedHashMap linkedHashMap, SearchParamsRequest searchParamsRequest);

    /**
     * Takes a single string besides the map and returns a message-details use case.
     */
    SellerMessageDetailsUseCase sendMessageToCustomer(LinkedHashMap linkedHashMap, String str);

    /**
     * Takes a mark-as-read request and returns a mark-read use case.
     */
    SellerMarkMessageReadUseCase sendReply(LinkedHashMap linkedHashMap, SellerMarkMessageReadRequest sellerMarkMessageReadRequest);

    /**
     * Takes a message list request and returns a conversation list use case.
     */
    SellerConversationListUseCase sendWithAttachments(LinkedHashMap linkedHashMap, SellerMessageListRequest sellerMessageListRequest);

    /**
     * The flow is returned as mutable, so any caller that holds it can also write the count.
     */
    MutableStateFlow observeUnreadCount();

    /**
     * The unread-count refresh passes a one-entry map of sellerPageName to background here.
     */
    void tagMessages(Map<String, String> map);
}
