/*
 * Holds a single final enabled flag that is always false.
 */
package app.ui;

public final class ToggleFlagsD0 {
    public final boolean enabled;

    public ToggleFlagsD0() {
        this.enabled = false;
    }
}
