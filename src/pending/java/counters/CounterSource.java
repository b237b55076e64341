package counters;

import app.module3.PlatformApi;

import kotlinx.coroutines.flow.h_2;

/**
 * Module that gives badge, pending, state and unread counters; all but badgeCount are flows of
 * Integer.
 */
public interface CounterSource extends PlatformApi {
        AppState badgeCount();

        h_2<Integer> pendingCount();

        h_2<Integer> state();

        h_2<Integer> unreadCount();
    }
