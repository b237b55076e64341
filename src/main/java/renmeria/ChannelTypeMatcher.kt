/*
 * Predicate over subscription events that is true when any non-null channel type string exactly
 * matches the name of a LanleLorEvent.ChannelType constant. A null event, a null list or a list of
 * only unknown names gives false.
 */
package renmeria

import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.GetSubscription
import com.miroro.glass.seller.notifications.ui.settings.model.LanleLorEvent

class ChannelTypeMatcher(private val handler: SubscriptionHandler): (GetSubscription.Get_notification_getEvent?) -> Boolean {
    override fun invoke(e: GetSubscription.Get_notification_getEvent?): Boolean {
        with (this.handler) {
            return e?.channelTypes?.any {
                it != null && LanleLorEvent.ChannelType.values().any { type ->
                    type.name == it
                }
            } ?: false
        }
    }
}
