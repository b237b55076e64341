/*
 * REST request that submits a seller feedback payload through the feedback service. fetchData
 * sends the stored payload, and transformResponse turns the response body into its payload, which
 * is the request's result type.
 */
package seller.feedback2;

import com.miroro.glass.seller.feedback.service.SellerFeedbackPayload;
import com.miroro.glass.seller.feedback.service.SellerFeedbackResponse;
import com.miroro.glass.seller.feedback.service.SellerFeedbackResponsePayload;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.apollo.query.BaseRestRequest;

import seller.feedback4.SellerFeedbackApi;

import seller.feedback.service.SellerFeedbackService;

import app.module3.ApiRegistry;

public final class SellerFeedbackRequest2 extends BaseRestRequest<SellerFeedbackResponse, SellerFeedbackResponsePayload> {
    public final SellerFeedbackService repository;
    public final SellerFeedbackPayload payload;

    public SellerFeedbackRequest2(Map map, @NotNull SellerFeedbackPayload payload) {
        super(map, 14);
        // The service is looked up once, when the request is built, from the SellerFeedbackApi
        // found through ApiRegistry, so every fetch on this request uses that same instance.
        this.repository = ApiRegistry.requireApi(SellerFeedbackApi.class)
                .getFeedbackSession();
        this.payload = payload;
    }

    @Nullable
    @Override
    public final Object fetchData(@NotNull Continuation<? super retrofit2.Response<SellerFeedbackResponse>> $completion) {
        // Suspending call: the retrofit Response arrives through the continuation, and the Object
        // returned here may be a suspension marker instead of the response.
        return repository.submitFeedback(payload, $completion);
    }

    @NotNull
    @Override
    public final SellerFeedbackResponsePayload transformResponse(SellerFeedbackResponse response) {
        // The response's payload carries the id the server gave the submitted feedback.
        return response.getPayload();
    }
}
