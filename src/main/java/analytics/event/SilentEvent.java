/*
 * Stateless event exposed as one shared INSTANCE, with no members of its own.
 */
package analytics.event;

public final class SilentEvent implements BaseEvent {
    public static final SilentEvent INSTANCE = new SilentEvent();
}
