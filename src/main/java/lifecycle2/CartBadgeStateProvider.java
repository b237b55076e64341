/*
 * Serves CounterSource by looking up AppLifecycleObserver on each call and returning its state or
 * one of its flows. Unread maps to the start flow, pending to the stop flow and badge to the
 * foreground flow.
 */
package lifecycle2;

import app.module3.ApiRegistry;

import counters.AppState;
import counters.CounterSource;

import kotlinx.coroutines.flow.Flow;

public final class CartBadgeStateProvider implements CounterSource {
    @Override
    public AppState state() {
        // Nothing is cached, so each call uses whatever observer the registry holds at that
        // moment.
        return ApiRegistry.getApi(AppLifecycleObserver.class).getState();
    }

    @Override
    public Flow<Integer> unreadCount() {
        return ApiRegistry.getApi(AppLifecycleObserver.class).getStartFlow();
    }

    @Override
    public Flow<Integer> pendingCount() {
        return ApiRegistry.getApi(AppLifecycleObserver.class).getStopFlow();
    }

    @Override
    public Flow<Integer> badgeCount() {
        return ApiRegistry.getApi(AppLifecycleObserver.class).getForegroundFlow();
    }
}
