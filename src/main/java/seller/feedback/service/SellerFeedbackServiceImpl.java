/*
 * Implements the feedback contract by delegating to the SellerFeedbackApi client that
 * BaseApiService provides, given the TypedProvider passed in. submitFeedback wraps the payload in
 * a SellerFeedbackRequest and forwards it with CacheRegistry.entries and the caller's
 * continuation. It returns whatever the client call returns.
 */
package seller.feedback.service;

import retrofit2.Response;

import app.cache.CacheRegistry;

import app.apirequest.BaseApiService;
import app.registry.TypedProvider;

import com.miroro.glass.seller.feedback.service.SellerFeedbackPayload;
import com.miroro.glass.seller.feedback.service.SellerFeedbackRequest;
import com.miroro.glass.seller.feedback.service.SellerFeedbackResponse;

import kotlin.coroutines.Continuation;

import seller.feedback.api.SellerFeedbackApi;

public final class SellerFeedbackServiceImpl extends BaseApiService<SellerFeedbackApi> implements SellerFeedbackService {
	public SellerFeedbackServiceImpl(TypedProvider registry) {
		super(registry);
	}

	@Override
	public final Object submitFeedback(SellerFeedbackPayload payload, Continuation<? super Response<SellerFeedbackResponse>> cont) {
		return getService().getValue().submitFeedback(CacheRegistry.entries, new SellerFeedbackRequest(payload), cont);
	}
}
