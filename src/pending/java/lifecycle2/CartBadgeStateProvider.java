package lifecycle2;

import app.module3.ApiRegistry;

import counters.AppState;
import counters.CounterSource;

import kotlinx.coroutines.flow.h_2;

/**
 * Every call looks up the lifecycle observer again and returns its shared flows, with no new ones
 * created.
 */
public final class CartBadgeStateProvider implements CounterSource {
    @Override
    public AppState state() {
        return ((AppLifecycleObserver) ApiRegistry.getApi(AppLifecycleObserver.class)).state;
    }

    @Override
    public h_2<Integer> unreadCount() {
        return ((AppLifecycleObserver) ApiRegistry.getApi(AppLifecycleObserver.class)).startFlow;
    }

    @Override
    public h_2<Integer> pendingCount() {
        return ((AppLifecycleObserver) ApiRegistry.getApi(AppLifecycleObserver.class)).stopFlow;
    }

    @Override
    public h_2<Integer> badgeCount() {
        return ((AppLifecycleObserver) ApiRegistry.getApi(AppLifecycleObserver.class)).foregroundFlow;
    }
}
