package app.net.timeouts;

import cookies.SessionFlowProvider;
import cookies.SessionTimeouts;

import okhttp3.OkHttpClient;

import httputil.Preconditions;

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
    public OkHttpClient observeCookies(SessionTimeouts sessionTimeouts) {
        OkHttpClient.Builder builder = client.newBuilder();
        if (sessionTimeouts.connectTimeout != null) {
            // Each value is taken as whole seconds and validated before it is stored on the
            // builder.
            builder.connectTimeout = Preconditions.checkDuration("timeout", sessionTimeouts.connectTimeout.longValue(), TimeUnit.SECONDS);
        }
        if (sessionTimeouts.readTimeout != null) {
            builder.readTimeout = Preconditions.checkDuration("timeout", sessionTimeouts.readTimeout.longValue(), TimeUnit.SECONDS);
        }
        if (sessionTimeouts.writeTimeout != null) {
            builder.writeTimeout = Preconditions.checkDuration("timeout", sessionTimeouts.writeTimeout.longValue(), TimeUnit.SECONDS);
        }
        if (sessionTimeouts.callTimeout != null) {
            builder.callTimeout = Preconditions.checkDuration("timeout", sessionTimeouts.callTimeout.longValue(), TimeUnit.SECONDS);
        }

        return new OkHttpClient(builder);
    }

    @Override
    public OkHttpClient getStateFlow() {
        return this.client;
    }
}
