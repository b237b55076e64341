/*
 * Builds an AnalyticsEvent whose name is always "referralSource" and whose pairs come from the
 * varargs.
 */
package app.analytics.events;

import java.util.Arrays;

import kotlin.Pair;

public final class ReferralSourceEvent extends AnalyticsEvent {
    @SafeVarargs
    public ReferralSourceEvent(Pair<String, ? extends Object>... paramsPairs) {
        // Arrays.copyOf gives the event its own array, so later writes to the caller's array don't
        // reach it.
        super("referralSource", Arrays.copyOf(paramsPairs, paramsPairs.length));
    }
}
