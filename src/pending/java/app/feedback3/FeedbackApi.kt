package app.feedback3

import glass.platform.notifications.feedback.NotificationFeedbackRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The feedback beacon's endpoint (ActionsFeature gives its base URL): one notification feedback
 * record per POST.
 */
interface FeedbackApi {
    @POST("feedback")
    suspend fun postFeedback(@Body request: NotificationFeedbackRequest): Response<Unit>
}
