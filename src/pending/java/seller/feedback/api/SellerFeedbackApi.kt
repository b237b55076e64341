package seller.feedback.api

import Xs.D_2
import Zs.a_2
import Zs.j_2
import Zs.o_2
import com.miroro.glass.seller.feedback.service.SellerFeedbackRequest
import com.miroro.glass.seller.feedback.service.SellerFeedbackResponse

interface SellerFeedbackApi {

    /**
     * Posts the request body together with the given headers and returns the wrapped response.
     */
    @o_2("customer-survey/submit")
    suspend fun submitFeedback(
        @j_2 headers: Map<String, String>,
        @a_2 feedbackRequest: SellerFeedbackRequest
    ): D_2<SellerFeedbackResponse>
}
