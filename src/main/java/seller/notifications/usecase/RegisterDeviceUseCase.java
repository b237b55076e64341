/*
 * Registers a device for notifications. The service comes from the registry at construction.
 * fetchResponse sends the fixed source name, the device token, the device id and the sandbox flag,
 * and mapData pulls the status string out of the registerDevice mutation node. The constructor
 * takes its arguments in a different order from the service call: sandbox comes first here but
 * last in the call.
 */
package seller.notifications.usecase;

import com.apollographql.apollo3.api.Operation;
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Register_device;
import com.miroro.glass.seller.notifications.service.SellerRegisterDeviceResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import app.apollo.query.GraphQlRequest;
import app.data.SellerDataSource;
import app.module3.ApiRegistry;
import app.notifications3.NotificationRepository;
import app.notifications3.NotificationsGraphqlService;
import logging.LogTagged;
import logging.Logger2;

public final class RegisterDeviceUseCase extends GraphQlRequest implements LogTagged {

  public final NotificationsGraphqlService repository;
  /**
   * getTAG returns this logger's tag.
   */
  public final Logger2 logger = new Logger2("SellerRegisterDeviceResponseUseCase");
  public final String sourceName;
  public final String deviceToken;
  public final String deviceId;
  /**
   * The sandbox flag is passed through unchanged; this class never uses it in any other way.
   */
  public final boolean sandbox;

  @Override
  public final String getTAG() {
    return logger.tag;
  }

  @Override
  public final String buildServiceName() {
    return "register_device";
  }

  public RegisterDeviceUseCase(boolean sandbox, Map addExtraContext, String deviceToken, String deviceId) {
    super(addExtraContext, null);

    // The service is resolved once, here, through the registry's SellerDataSource.
    SellerDataSource api = ApiRegistry.requireApi(SellerDataSource.class);
    NotificationRepository config = api.getConfig();
    this.repository = config;
    // The source name is fixed and cannot be changed by callers.
    this.sourceName = "SELLER-CENTER";
    this.deviceToken = deviceToken;
    this.deviceId = deviceId;
    this.sandbox = sandbox;

  }

  @Override
  public final Object fetchResponse(Continuation continuation) {
    // The order here is source, token, id, sandbox, which differs from the constructor's parameter
    // order.
    return repository.registerDevice(sourceName, deviceToken, deviceId, sandbox, continuation);
  }

  @Override
  public final Object mapData(Operation.Data data) {
    Register_device.Create_notification_registerDevice create_notification_registerDevice = ((Register_device.Data) data).getCreate_notification_registerDevice();
    // A null mutation node gives a response with a null status instead of raising an error.
    String status = create_notification_registerDevice == null
      ? null
      : create_notification_registerDevice.getStatus();

    return new SellerRegisterDeviceResponse(status);
  }

}
