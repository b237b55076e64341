package registration;

import app.registry.TypedProvider;

/**
 * The push device service's endpoint: its base URL and the Retrofit interface that it serves.
 */
public interface EndpointConfig extends TypedProvider<DeviceApi> {

    String getUrl();

    Class<DeviceApi> getGraphQlType();

    @Override
    default String getId() {
        return getUrl();
    }

    @Override
    default Class<DeviceApi> getType() {
        return getGraphQlType();
    }
}
