package app.netadapter;

import sdk.pendo.io.w2.d0_2;
import sdk.pendo.io.w2.w_2;

public final class SecondaryRequestInterceptor implements w_2 {
    @Override
    public final d0_2 a(w_2.a_2 chain) {
        // Same as the primary interceptor, but routed to a different SDK handler.
        return sdk.pendo.io.network.interfaces.a_2.c(chain);
    }
}
