/*
 * Adds a fresh correlation id header to outgoing requests whose URL contains "aurora", after first
 * removing two excluded headers. Matching requests have their headers copied into an
 * insertion-ordered map, pruned, extended and written back through the request builder; all other
 * requests proceed untouched.
 */
package seller.graphql;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.Interceptor;

import okhttp3.internal.http.RealInterceptorChain;

import app.cache.CacheRegistry;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.UUID;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public final class CorrelationIdInterceptor implements Interceptor {
    public final Set<String> excludedHeaders = SetsKt.setOf("WM_MP", "x-enable-server-timing");

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        Request.Builder requestBuilder = request.newBuilder();
        String url = request.url().toString();
        // Case-sensitive match anywhere in the full URL string, query included, so a host, path or
        // parameter containing "aurora" all qualify.
        if (StringsKt.contains(url, "aurora", false)) {
            LinkedHashMap headerMap = new LinkedHashMap();
            Headers headers = request.headers();
            // A repeated header name keeps only its last value, since later pairs overwrite
            // earlier keys, so the rebuilt request carries one value per name.
            MapsKt.putAll(headerMap, headers);
            headerMap.keySet().removeAll(this.excludedHeaders);
            LinkedHashMap registryEntries = CacheRegistry.entries;
            // A new random UUID is made on each call, and an incoming header of exactly this name
            // is overwritten.
            headerMap.putAll(MapsKt.mapOf(TuplesKt.to("wm_qos.correlation_id", UUID.randomUUID().toString())));
            requestBuilder.headers(Headers.of(headerMap));
            return realChain.proceed(requestBuilder.build());
        }
        return realChain.proceed(request);
    }
}
