package app.ui.state;

import app.module3.PlatformApi;
import app.registry.Identifiable;

/**
 * Both lookups take the same Identifiable argument to pick the request configuration.
 */
public interface StateProvider extends PlatformApi {
    G1.b_2 getRequestConfig(Identifiable identifiable);

    G1.b_2.a_2 getRequestBuilder(Identifiable identifiable);
}
