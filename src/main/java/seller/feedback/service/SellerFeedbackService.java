/*
 * Contract for sending seller feedback as a Kotlin suspend call; the Object return may be the
 * suspension marker instead of the Retrofit response.
 */
package seller.feedback.service;

import retrofit2.Response;

import com.miroro.glass.seller.feedback.service.SellerFeedbackPayload;
import com.miroro.glass.seller.feedback.service.SellerFeedbackResponse;

import kotlin.coroutines.Continuation;

public interface SellerFeedbackService {
  Object submitFeedback(SellerFeedbackPayload payload, Continuation<? super Response<SellerFeedbackResponse>> cont);
}
