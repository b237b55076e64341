/*
 * Holds a single final enabled flag that is always false.
 */
package app.ui;

public final class ToggleFlagsJ {
    public final boolean enabled;

    public ToggleFlagsJ() {
        this.enabled = false;
    }
}
