/*
 * Asks the notifications service for an event count and wraps the result in a count response. The
 * service comes from the registry at construction. fetchResponse always asks for the fixed status
 * UNREAD, and mapData pulls the count out of the query's events-count node.
 */
package seller.notifications.usecase;

import com.apollographql.apollo3.api.Operation;
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.GetNotificationCount;
import com.miroro.glass.seller.notifications.service.SellerGetNotificationCountResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import app.apollo.query.GraphQlRequest;
import app.data.SellerDataSource;
import app.module3.ApiRegistry;
import app.notifications3.NotificationRepository;
import app.notifications3.NotificationsGraphqlService;
import logging.LogTagged;
import logging.Logger2;

public final class GetNotificationCountUseCase extends GraphQlRequest implements LogTagged {

    public final NotificationsGraphqlService repository;
    /**
     * getTAG returns this logger's tag.
     */
    public final Logger2 logger = new Logger2("SellerGetNotificationCountUseCase");
    public final String readStatus;

    @Override
    public final String getTAG() {
        return logger.tag;
    }

    public GetNotificationCountUseCase(Map extraContext)  {
        super(extraContext, null);
        // The status is fixed and cannot be set by callers, so only the count for this status is
        // ever requested.
        this.readStatus = "UNREAD";

        // The service is resolved once, here, through the registry's SellerDataSource.
        SellerDataSource api = ApiRegistry.requireApi(SellerDataSource.class);
        NotificationRepository config = api.getConfig();
        this.repository = config;
    }

    @Override
    public final String buildServiceName() {
        return "getNotificationCount";
    }

    @Override
    public final Object fetchResponse(Continuation continuation) {
        // The continuation is passed straight through, so the return value is either the result or
        // the suspension marker.
        return this.repository.getNotificationCount(readStatus, continuation);
    }

    @Override
    public final Object mapData(Operation.Data data) {
        GetNotificationCount.Get_notification_getEventsCount get_notification_getEventsCount
                = ((GetNotificationCount.Data) data).getGet_notification_getEventsCount();
        // When the node is missing, the response gets a null count rather than 0, so callers must
        // tell "no data" apart from zero.
        Integer count = get_notification_getEventsCount
                == null ? null : get_notification_getEventsCount.getCount();
        return new SellerGetNotificationCountResponse(count);
    }

}
