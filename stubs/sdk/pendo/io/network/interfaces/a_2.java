/*
 * Stand-in for the in-app guidance SDK's network hooks (sdk.pendo.io), which no registry here
 * serves. The SDK's interceptors watch the app's HTTP calls for its analytics; this stand-in
 * records nothing and passes each call on unchanged.
 */
package sdk.pendo.io.network.interfaces;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class a_2 {
    private a_2() {
    }

    /** The SDK's primary interceptor: proceeds with the request as given. */
    public static Response d(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    /** The SDK's secondary interceptor: proceeds with the request as given. */
    public static Response c(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
