package app.ui.state;

import com.squareup.moshi.Moshi;

import Xs.E_2;

import app.module3.CacheStore;
import app.registry.TypedProvider;

/**
 * resolve returns the type given by the provider's type parameter, using the passed options.
 */
public interface CacheServiceApi extends CacheStore {
    <T> T resolve(TypedProvider<T> typedProvider, Moshi options);
    E_2.b_2 getResultFlow();
}
