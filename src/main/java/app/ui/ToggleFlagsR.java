/*
 * Holds a single final enabled flag that is always false.
 */
package app.ui;

public final class ToggleFlagsR {
    public final boolean enabled;

    public ToggleFlagsR() {
        this.enabled = false;
    }
}
