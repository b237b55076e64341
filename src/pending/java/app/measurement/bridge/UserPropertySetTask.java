/*
 * Defers one user-property update: run passes the stored timestamp, value, name and origin to the
 * owner's setUserProperty. That call takes timestamp and value first, in a different order from
 * this constructor's parameters.
 */
package app.measurement.bridge;

public final class UserPropertySetTask implements Runnable {

    public final EventHandler owner;
    public final String name;
    public final String origin;
    public final Object value;
    public final long timestamp;

    public UserPropertySetTask(EventHandler owner,
                                 String name, String origin, Object value, long timestamp) {
        this.owner = owner;
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        this.owner.setUserProperty(this.timestamp, this.value, this.name, this.origin);
    }
}
