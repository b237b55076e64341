package seller.notifications.usecase

import app.apollo.query.GraphQlRequest
import app.data.SellerDataSource
import com.miroro.android.seller.R
import logging.LogTagged
import logging.Logger2
import app.module3.ApiRegistry
import app.notifications3.NotificationsGraphqlService
import app.result.ApiError
import app.styledtext.StringsHelper
import com.apollographql.apollo3.api.Operation
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.UpdateNotificationStatus
import com.miroro.glass.seller.common.failure.UpdateFailedFailure
import com.miroro.glass.seller.notifications.service.SellerUpdateNotificationStatusResponse
import seller.subscriptions.SellerUpdateNotificationStatusRequest

class SellerUpdateNotificationStatusUseCase(
    queryOverrides: LinkedHashMap<String, Any>,
    val request: SellerUpdateNotificationStatusRequest
) : GraphQlRequest<UpdateNotificationStatus.Data, SellerUpdateNotificationStatusResponse>(queryOverrides), LogTagged {
    val logger: Logger2 = Logger2("SellerUpdateNotificationStatusUseCase")
    val repository: NotificationsGraphqlService =
        ApiRegistry.requireApi(SellerDataSource::class.java).getConfig()

    override val TAG: String
        get() = logger.tag

    /**
     * Success only when the status matches the string resource. Any other value, including "null"
     * from a missing response, is reported as UpdateFailedFailure.
     */
    override fun toFailure(_data: SellerUpdateNotificationStatusResponse): ApiError? =
        if ((_data as SellerUpdateNotificationStatusResponse).status ==
            StringsHelper.getString(R.string.seller_update_notification_status_use_case_text)
        ) null else UpdateFailedFailure("Update notification status operation failed")

    override fun buildServiceName(): String = "updateNotificationStatus"

    override suspend fun fetchResponse() =
        repository.updateNotificationStatus(request.updateNotificationStatusRequestItems)

    override fun mapData(data: UpdateNotificationStatus.Data): SellerUpdateNotificationStatusResponse {
        val response =
            (data as UpdateNotificationStatus.Data).update_notification_updateEventsStatus
        // A null status is turned into the string "null" rather than passed on as null, so
        // toFailure treats it as a failure.
        return SellerUpdateNotificationStatusResponse(response?.status.toString())
    }
}
