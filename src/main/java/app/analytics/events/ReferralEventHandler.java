/*
 * Non-final AnalyticsEvent built from a name and pair array, so it can be subclassed.
 */
package app.analytics.events;

import kotlin.Pair;

public class ReferralEventHandler extends AnalyticsEvent {
    public ReferralEventHandler(String eventName, Pair<String, ? extends Object>[] params) {
        super(eventName, params);
    }
}
