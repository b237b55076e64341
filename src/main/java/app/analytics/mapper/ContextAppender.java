/*
 * Passes each analytics event through unchanged except for one step: when its attribute map has no
 * "ctx" key, putAttribute is called with "storeApp", "ctx" and that map. sync does nothing and
 * returns Unit at once.
 */
package app.analytics.mapper;

import app.analytics2.SyncClient;

import app.analytics.events.AnalyticsEvent;

import java.util.Collections;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ContextAppender implements SyncClient {
    @Override // app.analytics2.SyncClient
    public final Object sync(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override // app.analytics2.SyncClient
    public final Object start(AnalyticsEvent analyticsEvent, Continuation<? super AnalyticsEvent> continuation) {
        LinkedHashMap map = analyticsEvent.getAttributes();
        // The unmodifiable wrapper is only read, and it sees the same entries as the map. An event
        // that already has "ctx" skips the put and is returned as is.
        if (!Collections.unmodifiableMap(map).containsKey("ctx")) {
            analyticsEvent.putAttribute("storeApp", "ctx", map);
        }
        return analyticsEvent;
    }
}
