/*
 * Builds an AnalyticsEvent from a name and varargs pairs, passing the array straight through.
 */
package app.analytics.events;

import kotlin.Pair;

public final class ClickEvent extends AnalyticsEvent {
    public ClickEvent(String eventName, Pair<String, ? extends Object>... params) {
        super(eventName, params);
    }
}
