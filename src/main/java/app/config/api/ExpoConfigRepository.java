package app.config.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.module3.ApiRegistry;
import app.module3.PlatformApi;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Config repository exposing lookups by key, selection, loading and flows of config, errors and
 * expo data.
 */
public interface ExpoConfigRepository extends PlatformApi {
    String getValue(String str);

    void select(String str);

    MutableStateFlow observeConfig();

    MutableStateFlow<app.config.PayloadConfig> observeErrors();

    MutableStateFlow observeExpoData();

    /**
     * Suspending load; the continuation carries the result back to a coroutine caller.
     */
    Object load(String str, Continuation<? super Unit> continuation);

    /** The registered repository. */
    static ExpoConfigRepository get() {
        return ApiRegistry.getPlatformApi(ExpoConfigRepository.class);
    }

    /**
     * Whether web views may open new windows (the link-out screen asks); off unless the remote
     * config key "platform.expo.multiWindowEnabled" turns it on, named like the expo's
     * "platform.expo.notificationEnabled".
     */
    default boolean isMultiWindowEnabled() {
        return ApiRegistry.getPlatformApi(ConfigApi.class).getBoolean("platform.expo.multiWindowEnabled", false);
    }
}
