package app.ui.state;

import B7.G_2;

import retrofit2.Retrofit;

import app.module3.CacheStore;
import app.registry.TypedProvider;

/**
 * resolve returns the type given by the provider's type parameter, using the passed options.
 */
public interface CacheServiceApi extends CacheStore {
    <T> T resolve(TypedProvider<T> typedProvider, G_2 options);
    Retrofit.Builder getResultFlow();
}
