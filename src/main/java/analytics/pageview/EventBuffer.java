/*
 * Class whose only member is a no-argument constructor; it keeps no fields.
 */
package analytics.pageview;

import java.util.ArrayList;

public final class EventBuffer {
    public EventBuffer() {
        new ArrayList<>();
    }
}
