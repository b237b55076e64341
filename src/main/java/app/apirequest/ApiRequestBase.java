/*
 * Builds an Apollo request configuration from the request config a subclass passes in. It makes an
 * OkHttp client with timeouts from TimeoutConfig and uses that one client for both the HTTP and
 * WebSocket engines. It then sets the path, turns shared and subclass headers into HttpHeader
 * objects, and turns caching on. Subclasses add headers by overriding addHeaders, which
 * buildRequest calls after copying CacheRegistry.entries. buildDefaultRequest uses the config id
 * as the path.
 */
package app.apirequest;

import apollo.request.ApolloRequestConfig;

import app.cache.CacheRegistry;
import app.module3.ApiRegistry;
import app.registry.Identifiable;
import app.request.RequestBuilderFactory;
import app.service.locator.ServiceLocator;
import app.service.locator.TimeoutConfig;

import com.apollographql.apollo3.api.http.HttpHeader;
import com.apollographql.apollo3.network.http.DefaultHttpEngine;
import com.apollographql.apollo3.network.ws.DefaultWebSocketEngine;

import cookies.SessionFlowProvider;
import cookies.TimeoutOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public abstract class ApiRequestBase {
    public final Identifiable requestConfig;

    public ApiRequestBase(Identifiable requestConfig) {
        this.requestConfig = requestConfig;
    }

    /**
     * Empty by default. The map already holds the CacheRegistry entries, so putting an existing
     * key replaces its value but keeps that key's place in insertion order.
     */
    public void addHeaders(LinkedHashMap map) {
    }

    public final ApolloRequestConfig buildRequest(String path) {
        ApolloRequestConfig.Builder builder = ApiRegistry.getPlatformApi(RequestBuilderFactory.class).newBuilder(this.requestConfig);
        SessionFlowProvider sessionFlowProvider = ApiRegistry.getPlatformApi(SessionFlowProvider.class);
        // Each of the four timeouts comes from its own ServiceLocator.getService() call.
        // TimeoutOptions takes them as connect, read, write, call, which is not the order they are
        // read in.
        TimeoutConfig config = ServiceLocator.getService();
        long writeTimeout = config.getWriteTimeout();
        TimeoutConfig config1 = ServiceLocator.getService();
        long connectTimeout = config1.getConnectTimeout();
        TimeoutConfig config2 = ServiceLocator.getService();
        long readTimeout = config2.getReadTimeout();
        TimeoutConfig config3 = ServiceLocator.getService();
        long callTimeout = config3.getCallTimeout();
        OkHttpClient sessionFlow = sessionFlowProvider.observeCookies(new TimeoutOptions(
                Long.valueOf(connectTimeout),
                Long.valueOf(readTimeout),
                Long.valueOf(writeTimeout),
                Long.valueOf(callTimeout)));
        // Both engines wrap the same OkHttpClient, so HTTP and WebSocket traffic share its
        // timeouts.
        builder.httpEngine = new DefaultHttpEngine(sessionFlow);
        builder.webSocketEngine = new DefaultWebSocketEngine(sessionFlow);
        builder.path = path;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Map map = CacheRegistry.entries;
        linkedHashMap.putAll(map);
        addHeaders(linkedHashMap);
        // Entries become headers in the map's insertion order. Keys and values are cast to String,
        // so a non-String entry throws ClassCastException.
        ArrayList<HttpHeader> arrayList = new ArrayList<>(linkedHashMap.size());
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            arrayList.add(new HttpHeader((String) entry.getKey(), (String) entry.getValue()));
        }
        builder.headers = arrayList;
        builder.cacheEnabled = Boolean.TRUE;
        return builder.build();
    }

    public static ApolloRequestConfig buildDefaultRequest(ApiRequestBase request) {
        // The config's id becomes the request path.
        return request.buildRequest(request.requestConfig.getId());
    }
}
