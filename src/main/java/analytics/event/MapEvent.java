/*
 * Identified event carrying only a data map, with getId always returning null.
 */
package analytics.event;

import java.util.Map;

public final class MapEvent implements IdentifiedEvent {
    public final Map<String, Object> data;

    public MapEvent(Map<String, ? extends Object> data2) {
        // The map is stored as passed; the cast only widens its value type.
        this.data = (Map<String, Object>) data2;
    }

    @Override
    public String getId() {
        return null;
    }
}
