package analytics.event;

public final class IdEvent implements IdentifiedEvent {
    public final String id;

    public IdEvent(String id2) {
        // The id is stored as given, null included.
        this.id = id2;
    }

    @Override
    public String getId() {
        return this.id;
    }
}
