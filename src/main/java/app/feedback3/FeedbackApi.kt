/*
 * Retrofit service with one suspending POST that sends a notification feedback request and returns
 * the raw response.
 */
package app.feedback3

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import glass.platform.notifications.feedback.NotificationFeedbackRequest

interface FeedbackApi {
    @POST("feedback/stream/push/")
    suspend fun postFeedback(
        @Body request: NotificationFeedbackRequest
    ): Response<Map<*,*>>
}
