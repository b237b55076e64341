/*
 * Sends a notification subscription update as a GraphQlRequest. The constructor resolves the
 * notifications service through the registry and keeps the request. fetchResponse reads the
 * request's update items when the call is made and sends them, and mapData reduces the returned
 * mutation node to its status string. buildServiceName supplies the fixed operation name.
 */
package seller.notifications.usecase;

import com.apollographql.apollo3.api.Operation;
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Update_subscription;
import com.miroro.glass.seller.notifications.service.SellerUpdateSubscriptionResponse;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import app.apollo.query.GraphQlRequest;
import app.data.SellerDataSource;
import app.module3.ApiRegistry;
import app.notifications3.NotificationRepository;
import app.notifications3.NotificationsGraphqlService;
import seller.subscriptions.SellerUpdateSubscriptionRequest;
import seller.subscriptions.SellerUpdateSubscriptionRequestItem;
import logging.LogTagged;
import logging.Logger2;

public final class UpdateSubscriptionUseCase extends GraphQlRequest implements LogTagged {

  public final NotificationsGraphqlService repository;
  public final SellerUpdateSubscriptionRequest request;
  /**
   * getTAG returns this logger's tag.
   */
  public final Logger2 logger = new Logger2("SellerUpdateSubscriptionUseCase");

  @Override
  public final String getTAG() {
    return logger.tag;
  }

  @Override
  public final String buildServiceName() {
    return "update_subscription";
  }

  public UpdateSubscriptionUseCase(LinkedHashMap extraContext, SellerUpdateSubscriptionRequest request) {
    // The second argument to the base constructor is always null here.
    super(extraContext, null);

    // The service is resolved once, at construction; a later registry change does not reach an
    // existing instance.
    SellerDataSource api = ApiRegistry.requireApi(SellerDataSource.class);
    NotificationRepository config = api.getConfig();

    this.repository = config;
    this.request = request;

  }

  @Override
  public final Object fetchResponse(Continuation continuation) {
    // The items are read at send time, so changes made to the request after construction are
    // included.
    List<SellerUpdateSubscriptionRequestItem> updateSubscriptionRequestItems = this.request.getUpdateSubscriptionRequestItems();
    return repository.updateSubscription(updateSubscriptionRequestItems, continuation);
  }

  @Override
  public final Object mapData(Operation.Data data) {
    // The cast expects Update_subscription.Data; any other type throws ClassCastException.
    Update_subscription.Update_notification_updateSubscription
      update_notification_updateSubscriptionRequestItem = ((Update_subscription.Data) data).getUpdate_notification_updateSubscription();
    // A null mutation node yields a response with a null status rather than a failure.
    String status = update_notification_updateSubscriptionRequestItem
      == null ? null : update_notification_updateSubscriptionRequestItem.getStatus();
    return new SellerUpdateSubscriptionResponse(status);
  }

}
