package app.netadapter;

import sdk.pendo.io.w2.d0_2;
import sdk.pendo.io.w2.w_2;

public final class RequestInterceptor implements w_2 {
    @Override
    public final d0_2 a(w_2.a_2 chain) {
        // Passes the whole chain to the SDK handler, whose response is returned as is.
        return sdk.pendo.io.network.interfaces.a_2.d(chain);
    }
}
