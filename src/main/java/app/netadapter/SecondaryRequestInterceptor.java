/*
 * Has the same interceptor shape as RequestInterceptor, but each chain goes to a different static
 * method of the external SDK, and its Response is returned unchanged.
 */
package app.netadapter;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public final class SecondaryRequestInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return sdk.pendo.io.network.interfaces.a_2.c(chain);
    }
}
