package counters;

import app.module3.IModule;

import kotlinx.coroutines.flow.Flow;

/**
 * Module that gives badge, pending, state and unread counters; all but badgeCount are flows of
 * Integer.
 */
public interface CounterSource extends IModule {
        AppState badgeCount();

        Flow<Integer> pendingCount();

        Flow<Integer> state();

        Flow<Integer> unreadCount();
    }
