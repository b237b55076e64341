/*
 * Lets OkHttp requests pass through an external SDK: each intercepted chain goes to a static SDK
 * method, and its Response is returned.
 */
package app.netadapter;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public final class RequestInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return sdk.pendo.io.network.interfaces.a_2.d(chain);
    }
}
