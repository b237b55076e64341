/*
 * Identified event holding only an id, which getId returns.
 */
package analytics.event;

public final class IdEvent implements IdentifiedEvent {
    public final String id;

    public IdEvent(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return this.id;
    }
}
