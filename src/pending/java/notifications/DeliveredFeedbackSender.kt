package notifications

import app.module3.ApiRegistry
import app.feedback3.FeedbackRepository
import glass.platform.notifications.feedback.NotificationFeedbackInfo
import glass.platform.notifications.feedback.NotificationFeedbackRequest
import push.PushPayload

/**
 * Reports to the feedback service that the push was delivered.
 */
class DeliveredFeedbackSender(private val pushData: PushPayload) {

    /**
     * Suspends while sending; requireApi is expected to fail when no FeedbackRepository is
     * registered.
     */
    suspend fun send() {
        val feedbackRepository = ApiRegistry.requireApi(FeedbackRepository::class.java)
        // Missing comm keys in the payload become null fields, and action is null when the push
        // has no link.
        val feedback = NotificationFeedbackRequest(requestId = pushData.data["commRequestId"],
            shard = pushData.data["commShard"], messageId = pushData.data["commMessageId"],
            source = pushData.data["commSource"], event = pushData.data["commEvent"],
            step = "delivered", info = NotificationFeedbackInfo(action = pushData.link?.uri?.toString()))
        feedbackRepository.sendFeedback(feedback)
    }
}
