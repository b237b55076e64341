package app.ui.state;

import com.squareup.moshi.Moshi;

import retrofit2.Retrofit;

import app.module3.PlatformApi;
import app.registry.TypedProvider;

/**
 * createService returns the type given by the provider's type parameter, using the passed options.
 */
public interface CacheServiceApi extends PlatformApi {
    <T> T createService(TypedProvider<T> typedProvider, Moshi options);
    Retrofit.Builder getResultFlow();
}
