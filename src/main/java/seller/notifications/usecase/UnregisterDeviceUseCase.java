/*
 * Unregisters a device from notifications. It mirrors the register request: a fixed source name,
 * the caller's token, id and sandbox flag are sent through the registry-resolved service, and
 * mapData pulls the status string out of the unregisterDevice mutation node. The constructor takes
 * sandbox first, but the service call passes it last.
 */
package seller.notifications.usecase;

import com.apollographql.apollo3.api.Operation;
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Unregister_device;
import com.miroro.glass.seller.notifications.service.SellerUnregisterDeviceResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import app.apollo.query.GraphQlRequest;
import app.data.SellerDataSource;
import app.module3.ApiRegistry;
import app.notifications3.NotificationRepository;
import app.notifications3.NotificationsGraphqlService;
import logging.LogTagged;
import logging.Logger2;

public final class UnregisterDeviceUseCase extends GraphQlRequest implements LogTagged {

  public final NotificationsGraphqlService repository;
  /**
   * getTAG returns this logger's tag.
   */
  public final Logger2 logger = new Logger2("SellerUnregisterDeviceResponseUseCase");
  public final String sourceName;
  public final String deviceToken;
  public final String deviceId;
  public final boolean sandbox;

  @Override
  public final String getTAG() {
    return logger.tag;
  }

  @Override
  public final String buildServiceName() {
    return "unregister_device";
  }
  public UnregisterDeviceUseCase(boolean sandbox, Map addExtraContext, String deviceToken, String deviceId) {
    super(addExtraContext, null);
    // The fields are assigned before the service is looked up. Because all of them are final and
    // set before the constructor finishes, this order has no visible effect.
    this.sourceName = "SELLER-CENTER";
    this.deviceToken = deviceToken;
    this.deviceId = deviceId;
    this.sandbox = sandbox;

    // The service is resolved once per instance through the registry's SellerDataSource.
    SellerDataSource api = ApiRegistry.requireApi(SellerDataSource.class);
    NotificationRepository config = api.getConfig();
    this.repository = config;

  }

  @Override
  public final Object fetchResponse(Continuation continuation) {
    // The order here is source, token, id, sandbox, which is not the constructor's order.
    return repository.unregisterDevice(sourceName, deviceToken, deviceId, sandbox, continuation);
  }

  @Override
  public final Object mapData(Operation.Data data) {
    // The cast expects Unregister_device.Data; any other data type throws ClassCastException.
    Unregister_device.Create_notification_unregisterDevice create_notification_unregisterDevice
      = ((Unregister_device.Data) data).getCreate_notification_unregisterDevice();
    // When the mutation node is missing, the response is still built, with a null status.
    String status = create_notification_unregisterDevice == null
      ? null : create_notification_unregisterDevice.getStatus();

    return new SellerUnregisterDeviceResponse(status);
  }

}
