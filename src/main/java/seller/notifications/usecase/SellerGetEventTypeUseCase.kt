/*
 * Fetches the seller's notification events through the notifications GraphQL service and turns
 * them into a flat list of settings rows. fetchResponse supplies the raw GetSubscription data.
 * mapData filters it with a ChannelTypeMatcher, keeps only events listed in
 * LanleLorEvent.SupportedEvent.all in that list's order, and groups them by formatted resource
 * name. Each group becomes a TopItem header, then MidItem rows and one closing BottomItem row,
 * each carrying a LanleLorEvent built from the event.
 */
package seller.notifications.usecase

import app.apollo.query.GraphQlRequest
import app.data.SellerDataSource
import logging.LogTagged
import logging.Logger2
import app.module3.ApiRegistry
import app.nav.items.BottomItem
import app.nav.items.MidItem
import app.nav.items.TopItem
import app.notifications3.NotificationsGraphqlService
import renmeria.ChannelTypeMatcher
import renmeria.SubscriptionHandler
import com.apollographql.apollo3.api.Operation
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.GetSubscription
import com.miroro.glass.seller.notifications.ui.settings.model.LanleLorEvent
import com.miroro.glass.seller.notifications.ui.settings.model.Subscription

/**
 * The result type is Any because mapData returns a mixed list of TopItem, MidItem and BottomItem
 * rows, or an empty list.
 */
class SellerGetEventTypeUseCase(
    queryOverrides: LinkedHashMap<String, Any>
) : GraphQlRequest<GetSubscription.Data, Any>(queryOverrides), LogTagged {
    /**
     * Resolved once, when the use case is constructed, from the SellerDataSource API in the
     * registry.
     */
    val repository: NotificationsGraphqlService =
        ApiRegistry.requireApi(SellerDataSource::class.java).getConfig()
    val logger = Logger2("SellerGetEventTypeUseCase")

    override val TAG: String
        get() = logger.tag

    override fun buildServiceName(): String = "getSubscription"

    override suspend fun fetchResponse() = repository.getSubscription()

    // Builds a header row per formatted resource name, followed by its event rows.
    override fun mapData(data: GetSubscription.Data): Any {
        val handler = SubscriptionHandler()
        // If events are missing, or none are left after the channel filter, the chain ends in null
        // and yields the empty list. Otherwise events are indexed by their (resourceName,
        // eventType) pair for the lookup below.
        return (data as GetSubscription.Data).get_notification_getEvents?.asSequence()
            ?.filter(ChannelTypeMatcher(handler))?.groupBy { Pair(it?.resourceName, it?.eventType) }
            ?.takeIf { it.isNotEmpty() }
            ?.let { filterEvents ->
                ArrayList<Any>().apply {
                    // Walks the supported list rather than the response. Events absent from it are
                    // dropped, and the output order follows that list, not the server's.
                    val ev = LanleLorEvent.SupportedEvent.all.flatMap { value ->
                        filterEvents[Pair(value.resourceName, value.eventType)].orEmpty().filterNotNull()
                    }
                    // groupBy keeps groups in order of first appearance, so a section's position
                    // is set by its first supported event. A null formatted name gives an empty
                    // header.
                    ev.groupBy(GetSubscription.Get_notification_getEvent::resourceNameFormatted)
                        .forEach { (key, value) ->
                            add(TopItem(key.orEmpty()))
                            // supportedFrequency is the MOBILE_PUSH entry of the frequency map. It
                            // is empty when the field is not a map or lacks that key.
                            value.forEachIndexed { index, event ->
                                val e = LanleLorEvent(
                                    eventType = event.eventType.orEmpty(),
                                    eventTypeFormatted = event.eventTypeFormatted.orEmpty(),
                                    eventVersion = event.eventVersion,
                                    resourceName = event.resourceName,
                                    description = event.description.orEmpty(),
                                    supportedFrequency = ((event.supportedFrequency as? Map<String, *>) ?: emptyMap<String, Any>())
                                        .get("MOBILE_PUSH") as List<String>? ?: emptyList(),
                                    supportedChannelsValue = event.channelTypes?.contains("MOBILE_PUSH")
                                        ?: false,
                                    supportedChannelsAlert = event.channelTypes?.contains("PULL")
                                        ?: false,
                                    subscriptionValue = event.subscription?.firstOrNull { it?.channelType == "MOBILE_PUSH" }.let {
                                        // Uses the first MOBILE_PUSH subscription. When there is
                                        // none, status defaults to INACTIVE and supportedChannel
                                        // is false, so the row still gets a Subscription object.
                                        Subscription(
                                            subscriptionId = it?.subscriptionId,
                                            channelType = it?.channelType,
                                            channelName = it?.channelName,
                                            status = it?.status ?: "INACTIVE",
                                            frequency = it?.frequency,
                                            supportedChannel = it != null
                                        )
                                    },
                                    subscriptionAlert = event.subscription?.firstOrNull { it?.channelType == "PULL" }.let {
                                        // Same rule applied to the first PULL subscription,
                                        // filling subscriptionAlert.
                                        Subscription(
                                            subscriptionId = it?.subscriptionId,
                                            channelType = it?.channelType,
                                            channelName = it?.channelName,
                                            status = it?.status ?: "INACTIVE",
                                            frequency = it?.frequency,
                                            supportedChannel = it != null
                                        )
                                    },
                                    false,
                                    false,
                                    false
                                )
                                // For a group of three events, indexes 0 and 1 become MidItem rows
                                // and index 2 becomes the BottomItem. A single event yields only a
                                // BottomItem.
                                if (index < value.size - 1) {
                                    add(MidItem(clickItem = e, text = event.eventTypeFormatted.orEmpty()))
                                } else {
                                    add(BottomItem(clickItem = e, text = event.eventTypeFormatted.orEmpty()))
                                }
                            }
                        }
                }
            } ?: emptyList<Any>()
    }


}
