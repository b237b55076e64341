/*
 * Stateless event exposed as one shared INSTANCE; it adds no members to BaseEvent.
 */
package analytics.event;

public final class NoOpEvent implements BaseEvent {
    public static final NoOpEvent INSTANCE = new NoOpEvent();
}
