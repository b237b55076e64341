/*
 * Builds an AnalyticsEvent from a name and an existing array of pairs.
 */
package app.analytics.events;

import kotlin.Pair;

public final class NamedEvent extends AnalyticsEvent {
    public NamedEvent(String eventName, Pair<String, ? extends Object>[] params) {
        super(eventName, params);
    }
}
