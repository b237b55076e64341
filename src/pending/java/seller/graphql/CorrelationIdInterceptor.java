package seller.graphql;

import Cs.C_2;
import Cs.G_2;
import Cs.u_2;
import Cs.w_2;

import Hs.g_2;

import app.cache.CacheRegistry;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.UUID;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

/**
 * Adds a fresh correlation id to requests whose URL contains "aurora", and strips the excluded
 * headers from them. All other requests pass through untouched.
 */
public final class CorrelationIdInterceptor implements w_2 {
    public final Set<String> excludedHeaders = SetsKt.setOf("WM_MP", "x-enable-server-timing");

    @Override // Cs.w_2
    public final G_2 intercept(w_2.a_2 chain) throws IOException {
        g_2 realChain = (g_2) chain;
        C_2 request = realChain.e;
        C_2.a_2 requestBuilder = request.a();
        String url = request.a.i;
        if (StringsKt.e(url, "aurora")) {
            LinkedHashMap headerMap = new LinkedHashMap();
            u_2 headers = request.c;
            MapsKt.c(headerMap, headers);
            // Removal is by exact key, so header names differing in case stay in the request.
            headerMap.keySet().removeAll(this.excludedHeaders);
            LinkedHashMap registryEntries = CacheRegistry.entries;
            // A new UUID per call, so retries through this chain each get a different id.
            headerMap.putAll(MapsKt.mapOf(TuplesKt.to("wm_qos.correlation_id", UUID.randomUUID().toString())));
            requestBuilder.c = u_2.b_2.c(headerMap).d();
            return realChain.b(requestBuilder.a());
        }
        return realChain.b(request);
    }
}
