/*
 * Fetches one page of notifications for a channel and maps them into service-level models.
 * fetchResponse sends the channel, a fixed READ,UNREAD filter and the page settings. mapData turns
 * the pull-events node into metadata and a list of notifications, dropping null events. toFailure
 * turns an empty list into a content-not-found failure with an image, title and message for an
 * empty state. The notifications service comes from the registry at construction.
 */
package seller.notifications.usecase;

import app.styledtext.StringsHelper;

import com.apollographql.apollo3.api.Operation;
import com.miroro.android.seller.R;
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.GetNotifications;
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure;
import com.miroro.glass.seller.notifications.service.SellerGetNotificationsResponse;
import com.miroro.glass.seller.notifications.service.SellerNotification;
import com.miroro.glass.seller.notifications.service.SellerNotificationMetaData;
import com.miroro.glass.seller.notifications.service.SellerNotificationPayload;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KProperty;

import app.theme5.FeatureFlags;
import app.context.DrawableSource;
import app.result.ApiError;
import app.apollo.query.GraphQlRequest;
import app.data.SellerDataSource;
import app.module3.ApiRegistry;
import app.notifications3.NotificationRepository;
import app.notifications3.NotificationsGraphqlService;
import logging.LogTagged;
import logging.Logger2;

public final class GetNotificationsUseCase extends GraphQlRequest implements LogTagged {

  public final NotificationsGraphqlService repository;
  /**
   * getTAG returns this logger's tag.
   */
  public final Logger2 logger = new Logger2("SellerGetNotificationsUseCase");
  public final String channel;
  public final String statusFilter;
  /**
   * page and pageSize are passed to the service unchanged; neither is validated here.
   */
  public final int page;
  public final int pageSize;

  @Override
  public final String getTAG() {
    return logger.tag;
  }

  public GetNotificationsUseCase(LinkedHashMap extraContext, String channel, int page, int pageSize) {
    super(extraContext, null);

    this.channel = channel;
    // The filter is fixed, so both read and unread notifications always come back together.
    this.statusFilter = "READ,UNREAD";
    this.page = page;
    this.pageSize = pageSize;

    // The service is resolved once, here, from the registry's SellerDataSource.
    SellerDataSource api = ApiRegistry.requireApi(SellerDataSource.class);
    NotificationRepository config = api.getConfig();
    this.repository = config;
  }

  // An empty notification list is reported as a content-not-found failure
  @Override
  public final ApiError toFailure(Object o) {
    // The object must be a SellerGetNotificationsResponse, otherwise the cast throws. Its
    // notification list must be non-null for isEmpty to work.
    boolean empty = ((SellerGetNotificationsResponse) o).getNotifications().isEmpty();
    ContentNotFoundFailure failure;
    if (empty) {
      FeatureFlags flags = FeatureFlags.instance;
      // The flags read emptyStateImage through its entry in their property table.
      DrawableSource image = flags.getEmptyStateImage();
      // The title and message are looked up as string resources each time an empty result is
      // found.
      String title = StringsHelper.getString(R.string.get_notifications_use_case_title);
      String message = StringsHelper.getString(R.string.get_notifications_use_case_content_not_found_failure);
      failure = new ContentNotFoundFailure(image, title, message);
    } else {
      // A null return means the result counts as a success, not a failure.
      failure = null;
    }
    return failure;
  }

  @Override
  public final String buildServiceName() {
    return "getNotifications";
  }

  @Override
  public final Object fetchResponse(Continuation continuation) {
    // The argument order must match the service method: channel, filter, page, then page size.
    return this.repository.getNotifications(channel, statusFilter, page, pageSize, continuation);
  }

  @Override
  public final Object mapData(Operation.Data data) {
    SellerGetNotificationsResponse result;
    SellerNotificationMetaData metaData;
    // Declared up front because it is assigned inside the payload expression for each event.
    GetNotifications.Payload eventPayload;
    List<SellerNotification> notifications;
    Collection nonNullEvents;

    GetNotifications.Get_notification_getPullEvents get_notification_getPullEvents = ((GetNotifications.Data) data).getGet_notification_getPullEvents();
    // A missing pull-events node yields a response built with no metadata or notifications rather
    // than a failure here; toFailure then sees it as empty.
    if (get_notification_getPullEvents == null) {
      result = new SellerGetNotificationsResponse();
    } else {
      GetNotifications.Meta meta = get_notification_getPullEvents.getMeta();
      if (meta == null) {
        // A missing meta node still gives default metadata, and the events are mapped as usual.
        metaData = new SellerNotificationMetaData();
      } else {
        // The casts to Integer require count, totalCount, page and totalPage to be Integer values
        // or null.
        metaData = new SellerNotificationMetaData(
                meta.getApplication(),
                meta.getSubscriberId(),
                meta.getChannelName(),
                (Integer) meta.getCount(),
                (Integer) meta.getTotalCount(),
                (Integer) meta.getPage(),
                (Integer) meta.getTotalPage(),
                meta.getHasNextPage(),
                meta.getMarkAsRead()
        );
      }

      List<GetNotifications.Event> events = get_notification_getPullEvents.getEvents();
      if (events == null) {
        // A null events list becomes an empty list, so the response still holds its metadata and
        // toFailure then sees it as empty.
        notifications = CollectionsKt.emptyList();
      } else {
        Iterable allEvents = (Iterable) events;

        // Null entries are removed before mapping. For example, [e1, null, e2] gives two
        // notifications, not three.
        nonNullEvents = new ArrayList();

        for (Object element : allEvents) {
          GetNotifications.Event event = (GetNotifications.Event) element;
          if (event != null) {
            nonNullEvents.add(element);
          }
        }

        Iterable eventsToMap = (Iterable) nonNullEvents;

        // Presized to the number of non-null events.
        Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(eventsToMap, 10));

        for (Object item : eventsToMap) {
          GetNotifications.Event event = (GetNotifications.Event) item;
          // The arguments are positional and must follow the SellerNotification constructor's
          // parameter order.
          SellerNotification notification = new SellerNotification(
                  event.getEventId(),
                  event.getSubscriberId(),
                  event.getTenant(),
                  event.getResourceName(),
                  event.getResourceNameFormatted(),
                  event.getRedirectUrl(),
                  event.getEventTypeFormatted(),
                  event.getEventType(),
                  event.getPriority(),
                  event.getEventIdList(),
                  event.getStatus(),
                  (Long) event.getEventTime(),
                  String.valueOf(event.getEventDate()),

                new SellerNotificationPayload(
                        (eventPayload = event.getPayload()) == null ? null : eventPayload.getMsg())

          );
          mapped.add(notification);
        }

        notifications = (List<SellerNotification>) mapped;
      }

      // The metadata and the mapped notification list are put into a single response; no failure
      // is decided in mapData.
      result = new SellerGetNotificationsResponse(metaData, notifications);
    }

    return result;
  }

}
