package counters;

import app.module3.PlatformApi;

import kotlinx.coroutines.flow.Flow;

/**
 * Module that gives badge, pending, state and unread counters; all but badgeCount are flows of
 * Integer.
 */
public interface CounterSource extends PlatformApi {
        AppState badgeCount();

        Flow<Integer> pendingCount();

        Flow<Integer> state();

        Flow<Integer> unreadCount();
    }
