package order.email;

import app.registry.TypedProvider;
import seller.wfs.api2.MideLorApi;

/**
 * A provider typed to MideLorApi. It is handed out through the provider entry from
 * OrderEmailSource.getEmailFlow.
 */
public interface OrderEmailSubscriber extends TypedProvider<MideLorApi> {
}
