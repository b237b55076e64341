/*
 * Mutable holder of two independent boolean flags, both false until set.
 */
package sensor.history;

public final class StateFlags {
    public boolean enabled;
    public boolean pending;
}
