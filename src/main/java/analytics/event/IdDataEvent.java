/*
 * Identified event that pairs an id with a parameter map; getId returns that id.
 */
package analytics.event;

import java.util.Map;

public final class IdDataEvent implements IdentifiedEvent {
    public final String id;
    public final Map<String, Object> params;

    public IdDataEvent(String id, Map<String, ? extends Object> params2) {
        this.id = id;
        // The unchecked cast keeps the caller's map itself rather than a copy, so later changes to
        // it show through params.
        this.params = (Map<String, Object>) params2;
    }

    @Override
    public String getId() {
        return this.id;
    }
}
