package app.apirequest;

import apollo.request.ApolloRequestConfig;

import app.cache.CacheRegistry;
import app.cache.sync.SyncObserver;
import app.cookie.CookieObserver;
import app.module3.ApiRegistry;
import app.registry.Identifiable;
import app.request.RequestBuilderFactory;
import app.service.locator.ServiceLocator;
import app.service.locator.TimeoutConfig;
import app.session.SessionFlow;

import com.apollographql.apollo3.api.http.HttpHeader;

import cookies.SessionFlowProvider;
import cookies.TimeoutOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.reflect.KProperty;

/**
 * Base for API requests; subclasses supply the request config and may add headers.
 */
public abstract class ApiRequestBase {
    public final Identifiable requestConfig;

    public ApiRequestBase(Identifiable requestConfig) {
        this.requestConfig = requestConfig;
    }

    /**
     * Hook for subclasses to add or override headers; entries put here replace shared ones with
     * the same key.
     */
    public void addHeaders(LinkedHashMap map) {
    }

    /**
     * Builds a request for the given path with session observers, timeouts, shared and subclass
     * headers, and caching on.
     */
    public final ApolloRequestConfig buildRequest(String path) {
        ApolloRequestConfig.Builder builder = ApiRegistry.getPlatformApi(RequestBuilderFactory.class).newBuilder(this.requestConfig);
        SessionFlowProvider sessionFlowProvider = ApiRegistry.getPlatformApi(SessionFlowProvider.class);
        TimeoutConfig config = ServiceLocator.getService();
        KProperty<Object>[] properties = TimeoutConfig.properties;
        // Timeouts are read in the order write, connect, read, call but TimeoutOptions takes
        // connect, read, write, call.
        long writeTimeout = ((Number) config.writeTimeout.getValue(config, properties[0])).longValue();
        TimeoutConfig config1 = ServiceLocator.getService();
        long connectTimeout = ((Number) config1.connectTimeout.getValue(config1, properties[1])).longValue();
        TimeoutConfig config2 = ServiceLocator.getService();
        long readTimeout = ((Number) config2.readTimeout.getValue(config2, properties[2])).longValue();
        TimeoutConfig config3 = ServiceLocator.getService();
        long callTimeout = ((Number) config3.callTimeout.getValue(config3, properties[3])).longValue();
        // One session flow feeds both the cookie and sync observers so they see the same session.
        SessionFlow sessionFlow = sessionFlowProvider.observeCookies(new TimeoutOptions(
                Long.valueOf(connectTimeout),
                Long.valueOf(readTimeout),
                Long.valueOf(writeTimeout),
                Long.valueOf(callTimeout)));
        builder.cookieObserver = new CookieObserver(sessionFlow);
        builder.syncObserver = new SyncObserver(sessionFlow);
        builder.path = path;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Map map = CacheRegistry.entries;
        // Shared entries go in first so addHeaders can override them; the LinkedHashMap keeps
        // insertion order for the header list.
        linkedHashMap.putAll(map);
        addHeaders(linkedHashMap);
        // Values are cast to String; a non-string entry fails here with ClassCastException.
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

    /**
     * Uses the config id as the request path.
     */
    public static ApolloRequestConfig buildDefaultRequest(ApiRequestBase request) {
        return request.buildRequest(request.requestConfig.getId());
    }
}
