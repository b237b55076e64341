/*
 * Loads feedback attributes and a spec map through suspend-style continuation calls, and lists the
 * allowed keys.
 */
package app.analytics.events;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

public interface AnalyticsService {
    Object loadState(Continuation<? super FeedbackAttributes> continuation);

    Object loadSpecs(Continuation<? super Map<String, ? extends Object>> continuation);

    Set<String> getAllowedKeys();
}
