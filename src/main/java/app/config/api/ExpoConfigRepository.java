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

    /** The experiment whose presence lets web views open new windows (name: a guess, for review). */
    String MULTI_WINDOW_EXPERIMENT = "multiWindow";

    /** The registered repository, for callers outside a registry lookup (the link-out screen). */
    static ExpoConfigRepository get() {
        return ApiRegistry.requireApi(ExpoConfigRepository.class);
    }

    /** Whether the app is in the multi-window experiment; the link-out web view then supports new windows. */
    default boolean isMultiWindowEnabled() {
        return getValue(MULTI_WINDOW_EXPERIMENT) != null;
    }
}
