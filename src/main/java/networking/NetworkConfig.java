/*
 * Getter-only contract supplying network settings: a URL and a token endpoint string, regex
 * patterns, cookie and cache config objects, and a user-token provider entry. It also supplies a
 * retry policy object, an untyped interceptor list, and lists of OkHttp and Apollo interceptors.
 */
package networking;

import okhttp3.Interceptor;

import app.component.Component;
import com.apollographql.apollo3.interceptor.ApolloInterceptor;
import logging.LogTagged;

import app.networking.config.CookieConfigImpl;
import app.networking.config.NetworkConfigImpl;
import app.registry.ProviderEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public interface NetworkConfig {
    CookieConfigImpl getCookies();

    Pattern[] getPatterns();

    String getUrl();

    ArrayList getInterceptors();

    LogTagged getRetryPolicy();

    ProviderEntry<Component> getUserToken();

    String getUserTokenEndpoint();

    List<ApolloInterceptor> getNetworkInterceptors();

    NetworkConfigImpl getCache();

    List<Interceptor> getSslCertPins();
}
