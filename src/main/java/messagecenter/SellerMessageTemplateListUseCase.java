/*
 * Fetches the seller's message templates through the message-center API, maps them into a
 * SellerMessageListTemplateResponse and supports caching that response. Like the mail-count use
 * case, and unlike the other four, it forwards the caller's CachePolicy to GraphQlRequest.
 * toCacheString and deserialize use the same Moshi adapter, so cached text reads back as the same
 * type. fetchResponse takes no request data. mapData converts each template, and toFailure treats
 * an empty list as SellerMessageTemplateNotFound.
 */
package messagecenter;

import app.apollo.query.GraphQlRequest;
import app.cache3.CachePolicy;
import com.squareup.moshi.internal.Util;
import app.messages.SellerMessageRepository;
import app.module3.ApiRegistry;
import app.result.ApiError;

import com.apollographql.apollo3.api.Operation;
import com.squareup.moshi.Moshi;
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.GetMessageListTemplates;
import com.miroro.glass.seller.messagecenter.ui.model.SellerMessageListTemplateResponse;
import com.miroro.glass.seller.messagecenter.ui.model.Template;
import com.miroro.glass.seller.messagecenter.usecase.SellerMessageTemplateNotFound;

import seller.messagecenter.network.MessageCenterApi;

import logging.LogTagged;
import logging.Logger2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class SellerMessageTemplateListUseCase extends GraphQlRequest implements LogTagged {
    public final MessageCenterApi templateListRepository;
    public final Logger2 templateListLogger;

    public SellerMessageTemplateListUseCase(LinkedHashMap map, CachePolicy cachePolicy) {
        super(map, cachePolicy);
        this.templateListRepository = ApiRegistry.requireApi(SellerMessageRepository.class).getMessageConfig();
        this.templateListLogger = new Logger2("SellerMessageTemplateListUseCase");
    }

    @Override
    public final String getTAG() {
        return this.templateListLogger.tag;
    }

    @Override
    public final ApiError toFailure(Object response) {
        // An empty list becomes SellerMessageTemplateNotFound, including the empty list mapData
        // builds when the server sends no template list. Otherwise the result is null.
        if (((SellerMessageListTemplateResponse) response).getTemplates().isEmpty()) {
            return SellerMessageTemplateNotFound.INSTANCE;
        }
        return null;
    }

    @Override
    public final String toCacheString(Moshi moshi, Object data) {
        // Serializes with the Moshi adapter for SellerMessageListTemplateResponse and no qualifier
        // annotations. deserialize builds the identical adapter, so the two methods must change
        // together.
        return moshi.adapter(SellerMessageListTemplateResponse.class, Util.NO_ANNOTATIONS, null).toJson((SellerMessageListTemplateResponse) data);
    }

    @Override
    public final Object deserialize(Moshi moshi, String data) throws IOException {
        return (SellerMessageListTemplateResponse) moshi.adapter(SellerMessageListTemplateResponse.class, Util.NO_ANNOTATIONS, null).fromJson(data);
    }

    @Override // app.apollo.query.GraphQlRequest
    public final String buildServiceName() {
        return "GetMessageListTemplates";
    }

    @Override // app.apollo.query.GraphQlRequest
    public final Object fetchResponse(Continuation continuation) {
        return this.templateListRepository.getMessageListTemplates(continuation);
    }

    @Override // app.apollo.query.GraphQlRequest
    public final Object mapData(Operation.Data data) {
        List<Template> list2;
        List<GetMessageListTemplates.Get_messages_listTemplate> list3 = ((GetMessageListTemplates.Data) data).getGet_messages_listTemplates();
        if (list3 != null) {
            // Pre-sized to the incoming list's size; collectionSizeOrDefault falls back to 10 only
            // for iterables that are not collections.
            ArrayList<Template> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list3, 10));
            for (GetMessageListTemplates.Get_messages_listTemplate get_messages_listTemplate : list3) {
                Template template;
                // A null entry becomes a default Template, so positions are kept, and a missing
                // body, id or name becomes an empty string. Example: a template with a null body,
                // id "7" and name "Hi" maps to Template("", "7", "Hi").
                if (get_messages_listTemplate == null) {
                    template = new Template();
                } else {
                    String templateBody = get_messages_listTemplate.getTemplateBody();
                    if (templateBody == null) {
                        templateBody = "";
                    }
                    String templateId = get_messages_listTemplate.getTemplateId();
                    if (templateId == null) {
                        templateId = "";
                    }
                    String templateName = get_messages_listTemplate.getTemplateName();
                    if (templateName == null) {
                        templateName = "";
                    }
                    template = new Template(templateBody, templateId, templateName);
                }
                arrayList.add(template);
            }
            list2 = arrayList;
        } else {
            // A missing list maps to an empty list, which toFailure then reports as not found.
            list2 = CollectionsKt.emptyList();
        }
        return new SellerMessageListTemplateResponse(list2);
    }
}
