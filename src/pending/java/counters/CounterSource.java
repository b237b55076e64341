package counters;

import app.module3.IModule;

import kotlinx.coroutines.flow.h_2;

/**
 * Module that gives badge, pending, state and unread counters; all but state are flows of
 * Integer.
 */
public interface CounterSource extends IModule {
        h_2<Integer> badgeCount();

        h_2<Integer> pendingCount();

        AppState state();

        h_2<Integer> unreadCount();
    }
