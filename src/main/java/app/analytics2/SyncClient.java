/*
 * Continuation-passing form of two suspend functions: start resumes with an AnalyticsEvent for the
 * given event, and sync resumes with Unit.
 */
package app.analytics2;

import app.analytics.events.AnalyticsEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract interface SyncClient {
    public abstract Object start(AnalyticsEvent event, Continuation<? super AnalyticsEvent> continuation);

    public abstract Object sync(Continuation<? super Unit> continuation);
}
