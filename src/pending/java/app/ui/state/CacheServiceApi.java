package app.ui.state;

import B7.G_2;

import Xs.E_2;

import app.module3.PlatformApi;
import app.registry.TypedProvider;

/**
 * resolve returns the type given by the provider's type parameter, using the passed options.
 */
public interface CacheServiceApi extends PlatformApi {
    <T> T resolve(TypedProvider<T> typedProvider, G_2 options);
    E_2.b_2 getResultFlow();
}
