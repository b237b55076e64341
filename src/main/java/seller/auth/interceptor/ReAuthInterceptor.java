/*
 * Re-authenticates around requests whose URL contains aurora, at two points. Before sending, it
 * does so when the session expired more than the threshold ago and the screen is loading. After a
 * 401 while logged in, it does so and retries once. Each path blocks in waitForReAuth, then
 * rebuilds headers with addAuthHeaders.
 */
package seller.auth.interceptor;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.Interceptor;

import okhttp3.internal.http.RealInterceptorChain;

import app.auth3.LoginState;
import app.cache.CacheRegistry;
import app.module3.ApiRegistry;
import app.seller.auth.CalviTraService;
import app.calvitra.CalviTraSettings;

import com.miroro.glass.seller.auth.api.model.ReAuthState;

import home.ScreenViewModel;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.LinkedHashMap;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class ReAuthInterceptor implements Interceptor {
    /**
     * Read once, at construction, from CalviTraSettings.
     */
    public final long refreshThresholdSeconds = ((CalviTraSettings) ApiRegistry.getApi(CalviTraSettings.class)).getRefreshTokenTimeout();

    // Starts re-authentication and blocks until it has completed.
    public static void waitForReAuth() {
        CalviTraService calviTraService = (CalviTraService) ApiRegistry.getApi(CalviTraService.class);
        calviTraService.clearSessionInfo();
        // Re-reads the login status on each pass and exits only once it holds
        // ReAuthState.Completed.
        while (!(calviTraService.getLoginStatusFlow().getValue() instanceof ReAuthState.Completed)) {
        }
        ReAuthState reAuthState = (ReAuthState) calviTraService.getLoginStatusFlow().getValue();
    }

    public static boolean isAuroraRequest(String url) {
        // Matching is case-sensitive; the refresh and logout URLs are excluded so that those calls
        // never enter the re-auth paths.
        return StringsKt.contains(url, "aurora", false) && !StringsKt.contains(url, "auth/refresh", false) && !StringsKt.contains(url, "mobile/logout", false);
    }

    public static Request addAuthHeaders(Request newRequest) {
        Request.Builder builder = newRequest.newBuilder();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Headers pass through a map, so each name keeps one value and CacheRegistry entries
        // replace request headers with the same name.
        linkedHashMap.putAll(MapsKt.toMap(newRequest.headers()));
        linkedHashMap.putAll(CacheRegistry.entries);
        builder.headers(Headers.of(linkedHashMap));
        return builder.build();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        Request requestWithHeader = realInterceptorChain.request();
        if (isAuroraRequest(requestWithHeader.url().toString())) {
            Number sessionExpiry = ((CalviTraService) ApiRegistry.getApi(CalviTraService.class)).getSessionExpiry();
            // For example, expiry at 1,000,000 ms, now at 1,090,000 ms and a 60 s threshold give
            // 90 s > 60 s, so re-auth runs if the screen is loading.
            if (sessionExpiry != null && Duration.between(Instant.ofEpochMilli(sessionExpiry.longValue()), Instant.now()).compareTo(Duration.ofSeconds(this.refreshThresholdSeconds)) > 0 && ((ScreenViewModel) ApiRegistry.getPlatformApi(ScreenViewModel.class)).isLoading()) {
                waitForReAuth();
                requestWithHeader = addAuthHeaders(requestWithHeader);
            }
        }
        Response responseProceed = realInterceptorChain.proceed(requestWithHeader);
        if (responseProceed.code() == 401 && isAuroraRequest(requestWithHeader.url().toString()) && (((CalviTraService) ApiRegistry.getApi(CalviTraService.class)).getUserFlow().getValue() instanceof LoginState.LoggedIn)) {
            waitForReAuth();
            // The 401 response is closed before the retry, and the retry's response is returned
            // whatever its code.
            responseProceed.close();
            responseProceed = realInterceptorChain.proceed(addAuthHeaders(requestWithHeader));
        }
        return responseProceed;
    }
}
