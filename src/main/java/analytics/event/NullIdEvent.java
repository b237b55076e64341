/*
 * Identified event that holds no state and whose getId always returns null.
 */
package analytics.event;

public final class NullIdEvent implements IdentifiedEvent {
    @Override
    public String getId() {
        return null;
    }
}
