/*
 * Holds a single final enabled flag that is always false.
 */
package app.ui;

public final class ToggleFlagsQ2 {
    public final boolean enabled;

    public ToggleFlagsQ2() {
        this.enabled = false;
    }
}
