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
        // Missing comm keys in the payload become null fields, and deeplink is null when the push
        // has no link.
        val feedback = NotificationFeedbackRequest(commRequestId = pushData.data["commRequestId"],
            commShard = pushData.data["commShard"], commMessageId = pushData.data["commMessageId"],
            commSource = pushData.data["commSource"], commEvent = pushData.data["commEvent"],
            trackingType = "delivered", info = NotificationFeedbackInfo(deeplink = pushData.link?.uri?.toString()))
        feedbackRepository.postFeedback(feedback)
    }
}
