/*
 * Derives OkHttp clients from one base client: observeCookies copies the base settings and
 * overrides only the timeouts given, while getStateFlow returns the base client unchanged.
 */
package app.net.timeouts;

import cookies.SessionFlowProvider;
import cookies.TimeoutOptions;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * Builds a copy of the client with the given timeouts, in seconds, applied.
 */
public final class ClientTimeoutConfigurer implements SessionFlowProvider {

    public final OkHttpClient client;

    public ClientTimeoutConfigurer(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public OkHttpClient observeCookies(TimeoutOptions sessionTimeouts) {
        // newBuilder starts from the base client's settings, so a null timeout keeps the base
        // value; for example connectTimeout 10 with the others null yields a client whose connect
        // timeout alone becomes 10 seconds.
        OkHttpClient.Builder builder = client.newBuilder();
        if (sessionTimeouts.connectTimeout != null) {
            builder.connectTimeout(sessionTimeouts.connectTimeout.longValue(), TimeUnit.SECONDS);
        }
        if (sessionTimeouts.readTimeout != null) {
            builder.readTimeout(sessionTimeouts.readTimeout.longValue(), TimeUnit.SECONDS);
        }
        if (sessionTimeouts.writeTimeout != null) {
            builder.writeTimeout(sessionTimeouts.writeTimeout.longValue(), TimeUnit.SECONDS);
        }
        if (sessionTimeouts.callTimeout != null) {
            builder.callTimeout(sessionTimeouts.callTimeout.longValue(), TimeUnit.SECONDS);
        }

        return new OkHttpClient(builder);
    }

    @Override
    public OkHttpClient getStateFlow() {
        return this.client;
    }
}
