/*
 * Sends the seller notification GraphQL operations (subscription create, update and read,
 * notification paging and counting, device register and unregister, and status updates) and
 * returns each raw ApolloResponse unchanged to the caller. Each method maps its arguments into
 * generated input types, wraps every field in Optional.present, builds the operation object and
 * passes it with a header set to ApolloRequestBuilder.execute(). Headers come from one of two
 * paths: buildDefaultRequest(this) inside withContext(Dispatchers.IO), or
 * buildRequest(featureModule.id) on the caller's own dispatcher. The only state is featureModule,
 * fixed at construction and read by every call that uses buildRequest.
 */
package app.notifications3

import app.apirequest.ApiRequestBase
import app.auth.factories.NotificationUrlConfig
import app.module3.ApiRegistry
import app.notifications.SellerFeatureModule
import apollo.request.ApolloRequestBuilder
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Create_subscription
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.GetNotificationCount
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.GetNotifications
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.GetSubscription
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Register_device
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Unregister_device
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.UpdateNotificationStatus
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Update_subscription
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.DeviceInput
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.EventInput
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.PullEventsInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import seller.subscriptions.SellerCreateSubscriptionRequestItem
import seller.subscriptions.SellerUpdateNotificationStatusRequestItem
import seller.subscriptions.SellerUpdateSubscriptionRequestItem

/**
 * The same module is passed to ApiRequestBase and kept in featureModule, so the base class and the
 * buildRequest calls below use one configuration.
 */
class NotificationRepository(val featureModule : SellerFeatureModule) : ApiRequestBase(featureModule),
    NotificationsGraphqlService {

    /**
     * No-arg constructor for callers without a module. It uses the registered SellerFeatureModule
     * when ApiRegistry has one and otherwise a new NotificationUrlConfig, the module that the
     * notifications feature registers.
     */
    constructor() : this(ApiRegistry.getApi(SellerFeatureModule::class.java) ?: NotificationUrlConfig())

    override suspend fun createSubscription(events: List<SellerCreateSubscriptionRequestItem>): ApolloResponse<Create_subscription.Data> {
        // Each request item becomes one EventInput, so the mutation carries as many events as the
        // list has, for example three items give three EventInputs.
        val eventList = events.map { event ->
            EventInput(
                eventType = Optional.present(event.eventType),
                eventVersion = Optional.present(event.eventVersion),
                resourceName = Optional.present(event.resourceName),
                channelType = Optional.present(event.channelType),
                frequency = (event.frequency.let {
                    // Because let also runs on a null value, a null frequency would be sent as an
                    // explicit null rather than left out of the input.
                    Optional.present(it)
                }),
                status = (event.status.let {
                    // Status follows the same rule: a null status is sent present with a null
                    // value.
                    Optional.present(it)
                })
            )
        }

        return withContext(Dispatchers.IO) {
            // The whole list is one present argument, so the field reaches the server even when
            // the list is empty.
            val query = Create_subscription(Optional.present(eventList))
            // this@NotificationRepository names the repository, because a plain this inside
            // withContext refers to the CoroutineScope.
            ApolloRequestBuilder(buildDefaultRequest(this@NotificationRepository), query).execute()
        }
    }

    override suspend fun updateSubscription(events: List<SellerUpdateSubscriptionRequestItem>): ApolloResponse<Update_subscription.Data> {
        // Here each EventInput sets only channelName, subscriptionId, frequency and status, and
        // its other fields keep their defaults, unlike the fuller input built in
        // createSubscription.
        val eventList = events.map { event ->
            EventInput(
                channelName = Optional.present(event.channelName),
                subscriptionId = Optional.present(event.subscriptionId),
                frequency = (event.frequency.let {
                    Optional.present(it)
                }),
                status = (event.status.let {
                    Optional.present(it)
                })
            )
        }

        return withContext(Dispatchers.IO) {
            val query = Update_subscription(Optional.present(eventList))
            // Same header path and IO dispatcher as createSubscription, so both subscription
            // mutations send the same headers.
            ApolloRequestBuilder(buildDefaultRequest(this@NotificationRepository), query).execute()
        }
    }

    override suspend fun getSubscription(): ApolloResponse<GetSubscription.Data> {
        // Unlike the calls built with buildDefaultRequest, this one builds headers from
        // the feature module's id directly and runs on the caller's dispatcher, not inside
        // withContext(Dispatchers.IO).
        val headers = buildRequest(featureModule.id)
        val query = GetSubscription()
        return ApolloRequestBuilder(headers, query).execute()
    }

    override suspend fun getNotifications(
        startTimeStamp: String,
        endTimeStamp: String,
        pageSize: Int,
        pageNumber: Int
    ): ApolloResponse<GetNotifications.Data> {
        return withContext(Dispatchers.IO) {
            // The use case hands in the sort key and the status filter as the two strings.
            // pageNumber is sent as page unchanged, with no multiplication by pageSize, so
            // the server decides whether it counts pages or records.
            val query = GetNotifications(Optional.present(PullEventsInput(
                order = Optional.present(startTimeStamp),
                status = Optional.present(endTimeStamp),
                limit = Optional.present(pageSize),
                page = Optional.present(pageNumber)
            )
            ))
            // All four paging fields are sent present, so a zero pageSize or pageNumber goes to
            // the server as zero rather than being dropped.
            ApolloRequestBuilder(buildDefaultRequest(this@NotificationRepository), query).execute()
        }
    }

    /**
     * Puts the channel-type header with the fixed value "mobile" into the map it is given,
     * replacing any value already stored under that key.
     */
    override fun addHeaders(customHeaders: LinkedHashMap<Any?, Any?>) {
        customHeaders["x-internal-channel-type"] = "mobile"
    }

    override suspend fun getNotificationCount(stamp : String): ApolloResponse<GetNotificationCount.Data> {
        return withContext(Dispatchers.IO) {
            val headers = buildDefaultRequest(this@NotificationRepository)
            // stamp is passed through unchanged as the query's single argument, so an empty string
            // is sent as an empty string, not as a missing value.
            val query = GetNotificationCount(Optional.present(stamp))
            ApolloRequestBuilder(headers, query).execute()
        }
    }

    override suspend fun registerDevice(
        deviceId: String,
        deviceName: String,
        deviceType: String,
        enabled: Boolean
    ): ApolloResponse<Register_device.Data> {
        // register_device and unregister_device send the same DeviceInput shape and differ only in
        // the operation, so any field change must be made in both.
        // The use cases pass the source name, the push token, the device id and the flag, in
        // that order.
        val readThroughHeaders = buildRequest(featureModule.id)
        // The four arguments fill the same four DeviceInput fields in the same way as in
        // unregisterDevice.
        val device = DeviceInput(
            appId = Optional.present(deviceId),
            deviceFingerprint = Optional.present(deviceType),
            pushToken = Optional.present(deviceName),
            registerWithDmp = Optional.present(enabled)
        )
        val query = Register_device(device)
        // With no withContext here, the network call runs on whatever dispatcher the caller is
        // using.
        return ApolloRequestBuilder(readThroughHeaders, query).execute()
    }

    override suspend fun unregisterDevice(
        deviceId: String,
        deviceName: String,
        deviceType: String,
        enabled: Boolean
    ): ApolloResponse<Unregister_device.Data> {
        val readThroughHeaders = buildRequest(featureModule.id)
        // Built field for field like the input in registerDevice, so only the operation differs
        // between the two calls.
        val device = DeviceInput(
            appId = Optional.present(deviceId),
            deviceFingerprint = Optional.present(deviceType),
            pushToken = Optional.present(deviceName),
            registerWithDmp = Optional.present(enabled)
        )
        val query = Unregister_device(device)
        // Like registerDevice, this returns the response without moving to the IO dispatcher.
        return ApolloRequestBuilder(readThroughHeaders, query).execute()
    }

    override suspend fun updateNotificationStatus(events: List<SellerUpdateNotificationStatusRequestItem>): ApolloResponse<UpdateNotificationStatus.Data> {
        // Each item sends both a single eventId and an eventIdList, each as a present value, so
        // one EventInput can name one event, a list of events, or both.
        val eventList = events.map { event ->
            EventInput(
                eventId = Optional.present(event.eventId),
                status = (event.status.let {
                    Optional.present(it)
                }),
                eventIdList = Optional.present(event.eventIdList)
            )
        }

        // Headers come from buildRequest with the module id, and the call stays on the caller's
        // dispatcher, as in getSubscription and the device calls.
        val headers = buildRequest(featureModule.id)
        val query = UpdateNotificationStatus(Optional.present(eventList))
        return ApolloRequestBuilder(headers, query).execute()
    }
}
