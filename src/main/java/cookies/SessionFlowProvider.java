package cookies;

import app.module3.PlatformApi;

import okhttp3.OkHttpClient;

/**
 * Feature module exposing the app's shared HTTP client, and copies of it with other timeouts.
 */
public interface SessionFlowProvider extends PlatformApi {
    OkHttpClient getStateFlow();

    OkHttpClient observeCookies(TimeoutOptions timeoutOptions);
}
