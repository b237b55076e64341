package app.feedback3

import Xs.D_2
import Zs.a_2
import Zs.o_2
import glass.platform.notifications.feedback.NotificationFeedbackRequest

interface FeedbackApi {
    /**
     * Posts the request as the body; the response body is an untyped map.
     */
    @o_2("feedback/stream/push/")
    suspend fun postFeedback(
        @a_2 request: NotificationFeedbackRequest
    ): D_2<Map<*,*>>
}
