package counters;

import app.module3.PlatformApi;

import kotlinx.coroutines.flow.Flow;

/**
 * Module that gives badge, pending, state and unread counters; all but state are flows of
 * Integer.
 */
public interface CounterSource extends PlatformApi {
        Flow<Integer> badgeCount();

        Flow<Integer> pendingCount();

        AppState state();

        Flow<Integer> unreadCount();
    }
