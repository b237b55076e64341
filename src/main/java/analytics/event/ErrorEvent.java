/*
 * Error event wrapping a thrown exception; the constructor accepts only Exception though the field
 * is Throwable, and getId always returns null.
 */
package analytics.event;

public final class ErrorEvent implements IdentifiedEvent {
    public final Throwable throwable;

    public ErrorEvent(Exception throwable2) {
        this.throwable = throwable2;
    }

    @Override
    public String getId() {
        return null;
    }
}
