package networking;

import okhttp3.Interceptor;

import app.networking.config.CookieConfigImpl;
import app.networking.config.NetworkConfigImpl;
import app.registry.ProviderEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Network settings: base URL, patterns, interceptors, retry policy, user token, cache, cookies and
 * certificate pins.
 */
public interface NetworkConfig {
    CookieConfigImpl getCookies();

    Pattern[] getPatterns();

    String getUrl();

    /**
     * Raw list: the element type is not checked.
     */
    ArrayList getInterceptors();

    Jo.c_2 getRetryPolicy();

    ProviderEntry<Bo.a_2> getUserToken();

    String getUserTokenEndpoint();

    List<J1.a_2> getNetworkInterceptors();

    NetworkConfigImpl getCache();

    List<Interceptor> getSslCertPins();
}
