package app.config.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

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
}
