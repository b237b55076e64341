/*
 * Closed set of filter analytics events with two kinds. The close-click event carries no data and
 * is a shared singleton: equality is by type and its hash code is fixed, so any two instances
 * compare and hash alike. The payload event carries a NavigationEntry and keeps identity equality.
 */
package app.analytics3;

import app.startup4.NavigationEntry;

public abstract class FilterAnalyticsEvent {

    public static final class FilterCloseClickAnalytics extends FilterAnalyticsEvent {
        public static final FilterCloseClickAnalytics INSTANCE = new FilterCloseClickAnalytics();

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                return obj instanceof FilterCloseClickAnalytics;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1566425691;
        }

        @Override
        public final String toString() {
            return "FilterCloseClickAnalytics";
        }
    }

    public static final class FilterEventWithPayload extends FilterAnalyticsEvent {

        public final NavigationEntry payload;

        public FilterEventWithPayload(NavigationEntry navigationEntry) {
            this.payload = navigationEntry;
        }
    }
}
