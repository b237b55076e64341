package seller.feedback.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import com.miroro.glass.seller.feedback.service.SellerFeedbackRequest
import com.miroro.glass.seller.feedback.service.SellerFeedbackResponse

/**
 * Retrofit declaration that posts a feedback request body, with caller-supplied headers, to
 * customer-survey/submit. It returns the whole Response, so callers can check the status before
 * reading the body.
 */
interface SellerFeedbackApi {

    @POST("customer-survey/submit")
    suspend fun submitFeedback(
        @HeaderMap headers: Map<String, String>,
        @Body feedbackRequest: SellerFeedbackRequest
    ): Response<SellerFeedbackResponse>
}
