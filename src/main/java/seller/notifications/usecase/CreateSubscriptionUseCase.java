/*
 * Sends a notification subscription create request as a GraphQlRequest. The constructor looks up
 * the notifications service through the registry. fetchResponse sends the request's items and
 * passes the continuation on, and mapData reduces the returned operation data to just its status
 * string. buildServiceName gives the fixed name for this operation.
 */
package seller.notifications.usecase;

import com.apollographql.apollo3.api.Operation;
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Create_subscription;
import com.miroro.glass.seller.notifications.service.SellerCreateSubscriptionResponse;

import app.apollo.query.GraphQlRequest;
import app.data.SellerDataSource;
import app.module3.ApiRegistry;
import app.notifications3.NotificationRepository;
import app.notifications3.NotificationsGraphqlService;
import seller.subscriptions.SellerCreateSubscriptionRequest;
import seller.subscriptions.SellerCreateSubscriptionRequestItem;
import logging.LogTagged;
import logging.Logger2;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class CreateSubscriptionUseCase extends GraphQlRequest implements LogTagged {

  public final NotificationsGraphqlService repository;
  public final SellerCreateSubscriptionRequest request;
  /**
   * getTAG returns this logger's tag, so the log tag follows the name given here.
   */
  public final Logger2 logger = new Logger2("SellerCreateSubscriptionUseCase");

  @Override
  public final String getTAG() {
    return logger.tag;
  }

  public CreateSubscriptionUseCase(LinkedHashMap extraContext, SellerCreateSubscriptionRequest request) {
    // The second argument to the base constructor is always null for this request.
    super(extraContext, null);

    // The service is resolved once, at construction, from the registry's SellerDataSource. Later
    // changes to the registry have no effect on an instance that already exists.
    SellerDataSource api = ApiRegistry.requireApi(SellerDataSource.class);
    NotificationRepository config = api.getConfig();

    // The assignment compiles only because NotificationRepository can be assigned to
    // NotificationsGraphqlService.
    this.repository = config;
    this.request = request;

  }

  @Override
  public final String buildServiceName() {
    return "create_subscription";
  }

  @Override
  public final Object fetchResponse(Continuation continuation) {
    // The items are read when the request is sent, not when it is constructed.
    List<SellerCreateSubscriptionRequestItem> requestItems = request.getCreateSubscriptionRequestItems();
    return repository.createSubscription(requestItems, continuation);
  }

  @Override
  public final Object mapData(Operation.Data data) {
    // The cast expects Create_subscription.Data; data of any other type throws ClassCastException.
    Create_subscription.Create_notification_createSubscription create_notification_createSubscription
      = ((Create_subscription.Data) data).getCreate_notification_createSubscription();

    // When the mutation node is null, the response still gets built, with a null status, instead
    // of a failure being raised.
    String status = create_notification_createSubscription == null
      ? null : create_notification_createSubscription.getStatus();

    return new SellerCreateSubscriptionResponse(status);
  }

}
