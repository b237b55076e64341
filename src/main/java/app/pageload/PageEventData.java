/*
 * Page event contract: page name and timestamp, plus an end time for timed events.
 */
package app.pageload;

import java.time.Instant;

public interface PageEventData {
    String getPageName();

    Instant getTimestamp();

    interface TimedPageEvent extends PageEventData {
        Instant getEndTime();
    }
}
